/*
 * Sends each purchase in a list to the VPN back end for verification, one unary gRPC call per
 * purchase. For each Purchase it builds a PurchaseRequest from the first product id and the
 * purchase token, and calls setSkuTypeOnce on it. It then sends the request as
 * protobuf.Client/VerifyPurchase through the activity's GrpcClient stub, and a new DispatchWrapper
 * of kind 2 on the activity receives the StatusResponse. The body never suspends: every call is
 * started inside the loop and none is awaited, so replies may come back in any order.
 */
package app.main;

import app.messages.ClientMethods;
import app.messages.PurchaseRequest;
import app.messages.StatusResponse;

import app.messages.TransportStub;
import app.vpn.GrpcClient;
import app.vpn.bridge.DispatchWrapper;
import com.android.billingclient.api.Purchase;
import com.ixveren.v2vpn.MainActivity;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ClientCalls;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class VerifyPurchasesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final List purchases;
   public final MainActivity activity;

   public VerifyPurchasesCoroutine(List purchases, MainActivity activity, Continuation completion) {
      super(2, completion);
      this.purchases = purchases;
      this.activity = activity;
   }

   /**
    * Runs the body directly on the calling thread and returns Unit; invokeSuspend never returns a
    * suspension marker.
    */
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      VerifyPurchasesCoroutine coroutine = (VerifyPurchasesCoroutine)this.create(coroutineScope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   public final Continuation create(Object value, Continuation completion) {
      return new VerifyPurchasesCoroutine(this.purchases, this.activity, completion);
   }

   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // The list is walked as given: duplicate purchases produce duplicate requests, and an empty
      // list sends nothing.
      Iterable purchaseList = this.purchases;
      MainActivity activity = this.activity;
      Iterator iterator = purchaseList.iterator();

      while (iterator.hasNext()) {
         Purchase purchase = (Purchase)iterator.next();
         com.google.protobuf.u_2 builder = PurchaseRequest.newBuilder();
         // getClass here only forces a null check, so a null element throws before any of its
         // fields is read.
         purchase.getClass();
         List productIds = purchase.getProducts();
         // Only the first product id is sent; a purchase with no product id throws.
         String productId = (String)CollectionsKt.first(productIds);
         builder.l();
         PurchaseRequest.setSku((PurchaseRequest)builder.y, productId);
         String token = purchase.getPurchaseToken();
         builder.l();
         PurchaseRequest.setPurchaseToken((PurchaseRequest)builder.y, token);
         builder.l();
         PurchaseRequest.setSkuTypeOnce((PurchaseRequest)builder.y);
         PurchaseRequest request = (PurchaseRequest)builder.h();
         GrpcClient client = activity.vpnController;
         // The client is looked up once per purchase, so an unset vpnController throws at the
         // first purchase and no call is made.
         if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("grpcClient");
            throw null;
         }

         TransportStub stub = client.getClient();
         // A new handler is made for each request, so each reply is handled on its own.
         DispatchWrapper handler = new DispatchWrapper(2, activity);
         Channel channel = stub.getChannel();
         MethodDescriptor method = ClientMethods.verifyPurchase;
         if (method == null) {
            // lazily build the shared method descriptor
            synchronized (ClientMethods.class) {
               // Checked again under the lock so that concurrent first calls create a single
               // shared descriptor.
               method = ClientMethods.verifyPurchase;
               if (method == null) {
                  MethodDescriptor.Builder methodBuilder = MethodDescriptor.newBuilder();
                  methodBuilder.setType(MethodDescriptor.MethodType.UNARY);
                  methodBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("protobuf.Client", "VerifyPurchase"));
                  methodBuilder.setSampledToLocalTracing(true);
                  PurchaseRequest defaultRequest = PurchaseRequest.getDefaultInstance();
                  methodBuilder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultRequest));
                  StatusResponse defaultResponse = StatusResponse.getDefaultInstance();
                  methodBuilder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultResponse));
                  method = methodBuilder.build();
                  ClientMethods.verifyPurchase = method;
               }
            }
         }

         // The call starts asynchronously, and the loop moves on to the next purchase without
         // waiting for a reply.
         ClientCalls.asyncUnaryCall(channel.newCall(method, stub.getCallOptions()), request, handler);
      }

      return Unit.INSTANCE;
   }
}
