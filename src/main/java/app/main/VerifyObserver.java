/*
 * Receives a unary gRPC reply and drops the value, any error and the completion alike.
 */
package app.main;


import app.messages.EmptyMessage;
import io.grpc.stub.StreamObserver;

public final class VerifyObserver implements StreamObserver {
   public void onNext(Object value) {
      EmptyMessage it = (EmptyMessage)value;
   }

   public void onError(Throwable e) {
   }

   public void onCompleted() {
   }
}
