package app.main;

import io.grpc.StatusRuntimeException;

import app.messages.EmptyMessage;
import rpccalls.ResponseObserver;

/**
 * Responses and errors of the network-change call are ignored.
 */
public final class VerifyObserver implements ResponseObserver {
   public void onNext(Object value) {
      EmptyMessage it = (EmptyMessage)value;
   }

   public void onError(StatusRuntimeException e) {
   }

   public void onCompleted() {
   }
}
