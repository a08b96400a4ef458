/*
 * Single-method contract that turns a resource and its options into a resource.
 */
package app.transform;

import app.options.TransformOptions;

import app.resource.Resource;

public interface Transformation2 {
    Resource transform(Resource resource, TransformOptions unit);
}
