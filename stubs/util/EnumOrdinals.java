package util;

/** Stand-in: a renamed copy of protobuf-javalite's MethodToInvoke lookup; the ordinal is used as it is. */
public final class EnumOrdinals {
    public static int ordinal(int ordinal) {
        return ordinal;
    }
}
