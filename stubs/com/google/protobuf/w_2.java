package com.google.protobuf;

/**
 * Stand-in for protobuf-javalite's GeneratedMessageLite under its minified name: l(int) is
 * dynamicMethod with the MethodToInvoke ordinal, u registerDefaultInstance, k createBuilder.
 */
public abstract class w_2 extends GeneratedMessageLite {
    public abstract Object l(int methodToInvoke);

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Object result = l(method.ordinal());
        return result instanceof c0_2 ? ((c0_2) result).info : result;
    }

    public static void u(Class type, w_2 defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    public final u_2 k() {
        return (u_2) createBuilder();
    }
}
