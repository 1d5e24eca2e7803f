package protoutil;

/** Stand-in: a renamed copy of protobuf-javalite's MethodToInvoke lookup; the ordinal is used as it is. */
public final class InvokeCodes {
    public static int ordinal(int ordinal) {
        return ordinal;
    }
}
