package app.animation2;

import android.util.Property;

public abstract class TypedProperty extends Property {
	public final int kind;

	public TypedProperty(String name, int type) {
		// Type 1 declares an Integer value type; any other type declares Float.
		super(type == 1 ? Integer.class : Float.class,name);
		this.kind=type;
	}
	public abstract void applyIntValue(int value,Object target);
	public abstract void applyFloatValue(Object target,float value);
	
	@Override
	public final void set(Object target, Object value) {
		// Kind 1 casts the value to Integer; every other kind unboxes it as Float, as declared.
		switch(kind){
			default:
				applyFloatValue(target,((Float)value));
				break;
			case 1:
				applyIntValue(((Integer)value),target);
		}
	}

	
}
