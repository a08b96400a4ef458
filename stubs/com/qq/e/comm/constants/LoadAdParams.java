/*
 * Stand-in for the GDT ad SDK (not rebuilt): the extra parameters of an ad request.
 */
package com.qq.e.comm.constants;

import java.util.Map;

public final class LoadAdParams {
    public Map<String, String> devExtra;

    public void setDevExtra(Map<String, String> devExtra) {
        this.devExtra = devExtra;
    }
}
