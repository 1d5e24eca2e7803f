/*
 * Supplies executor-backed dispatchers to a component resolver. Each of the four shared factories
 * carries a kind, and create looks up the Executor bound under that kind's qualifier and wraps it
 * in a new ExecutorDispatcher. The resolver is queried on every create call, so each call returns
 * a fresh dispatcher around whatever executor the resolver currently holds.
 */
package executor.component;

import checks.NullChecks;

import components.InstanceFactory;
import components.QualifiedType;

import container.ComponentResolver;

import dispatch.ExecutorDispatcher;

import qualifiers.Background;
import qualifiers.Blocking;
import qualifiers.Lightweight;
import qualifiers.UiThread;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements InstanceFactory {
    public static final ExecutorFactory BLOCKING_EXECUTOR;
    public static final ExecutorFactory LIGHTWEIGHT_EXECUTOR;
    public static final ExecutorFactory BACKGROUND_EXECUTOR;
    public static final ExecutorFactory UI_EXECUTOR;
    /**
     * 0 selects Blocking, 1 Lightweight and 2 Background. Any other value, such as UI_EXECUTOR's
     * 3, falls to the UiThread default branch.
     */
    public final int kind;

    static {
        BLOCKING_EXECUTOR = new ExecutorFactory(0);
        LIGHTWEIGHT_EXECUTOR = new ExecutorFactory(1);
        BACKGROUND_EXECUTOR = new ExecutorFactory(2);
        UI_EXECUTOR = new ExecutorFactory(3);
    }

    public ExecutorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(ComponentResolver resolver) {
        switch (this.kind) {
            case 0:
                Object blockingExecutor = resolver.get(new QualifiedType(Blocking.class, Executor.class));
                // The lookup result goes to NullChecks along with a description of the expression
                // before it is cast to Executor and handed to ExecutorDispatcher.
                NullChecks.checkExpressionNotNull("c.get(Qualified.qualifie\u2026a, Executor::class.java))", blockingExecutor);
                return new ExecutorDispatcher((Executor) blockingExecutor);
            case 1:
                Object lightweightExecutor = resolver.get(new QualifiedType(Lightweight.class, Executor.class));
                NullChecks.checkExpressionNotNull("c.get(Qualified.qualifie\u2026a, Executor::class.java))", lightweightExecutor);
                return new ExecutorDispatcher((Executor) lightweightExecutor);
            case 2:
                Object backgroundExecutor = resolver.get(new QualifiedType(Background.class, Executor.class));
                NullChecks.checkExpressionNotNull("c.get(Qualified.qualifie\u2026a, Executor::class.java))", backgroundExecutor);
                return new ExecutorDispatcher((Executor) backgroundExecutor);
            default:
                Object uiExecutor = resolver.get(new QualifiedType(UiThread.class, Executor.class));
                NullChecks.checkExpressionNotNull("c.get(Qualified.qualifie\u2026a, Executor::class.java))", uiExecutor);
                return new ExecutorDispatcher((Executor) uiExecutor);
        }
    }
}
