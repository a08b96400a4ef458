/*
 * Holds twelve attribute ids in fixed order; final stops reassignment but not element changes.
 */
package attrs;

public abstract class AttrIds
{
	public static final int[] attrIds =
	{
	    16842948,
	    16842987,
	    16842993,
	    2130969020,
	    2130969021,
	    2130969022,
	    2130969023,
	    2130969024,
	    2130969204,
	    2130969586,
	    2130969650,
	    2130969671
	};
}
