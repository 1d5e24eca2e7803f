package proto;

/** Stand-in: a renamed copy of protobuf-javalite's MethodToInvoke lookup; the ordinal is used as it is. */
public final class MethodOrdinals {
    public static int indexOf(int ordinal) {
        return ordinal;
    }
}
