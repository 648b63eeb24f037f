/*
 * Holds one shared TypeDescriptor built from the name java.lang.Class.
 */
package events;

import types.TypeDescriptor;

public abstract class ClassTypes {

    public static final TypeDescriptor CLASS_TYPE = new TypeDescriptor("java.lang.Class");
}
