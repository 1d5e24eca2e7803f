package handlers;

import io.grpc.stub.StreamObserver;

/**
 * Observer of a gRPC call whose reply nobody waits for; kind 10 is the VPN service's
 * CloseConnection call. The reply and any error are dropped.
 */
public final class ResponseHandler implements StreamObserver {
    public final int kind;

    public ResponseHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onNext(Object value) {
    }

    /**
     * A failed call is neither reported nor retried.
     */
    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onCompleted() {
    }
}
