package app.main;

import app.messages.ClientMethods;
import app.messages.PurchaseRequest;
import app.messages.StatusResponse;

import async.Scope;
import callbacks.ActivityResponseHandler;
import com.android.billingclient.api.Purchase;
import com.ixveren.v2vpn.MainActivity;
import kcollections.ListUtils;
import kcore.UnitValue;
import kcoroutines.SuspendBlock;
import kfunctions.TwoArgFunction;
import kresult.ResultChecks;
import kruntime.Checks;
import ksuspend.ResumeHandle;
import protomarshal.ProtoMarshaller;
import protomarshal.ProtoMarshalling;
import rpc.RpcClient;
import rpccalls.UnaryCalls;
import rpcchannel.MethodBuilder;
import rpcchannel.MethodKind;
import rpcchannel.RpcCallOptions;
import rpcchannel.RpcChannel;
import rpcmethods.RpcMethod;
import stubs.ClientStub;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends each purchase to the client service for verification, one unary call per purchase.
 */
public final class VerifyPurchasesCoroutine extends SuspendBlock implements TwoArgFunction {
   public final List purchases;
   public final MainActivity activity;

   public VerifyPurchasesCoroutine(List purchases, MainActivity activity, ResumeHandle completion) {
      this.purchases = purchases;
      this.activity = activity;
      super(2, completion);
   }

   public final Object invoke(Object scope, Object completion) {
      Scope coroutineScope = (Scope)scope;
      VerifyPurchasesCoroutine coroutine = (VerifyPurchasesCoroutine)this.create((ResumeHandle)completion, coroutineScope);
      UnitValue unit = UnitValue.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   public final ResumeHandle create(ResumeHandle completion, Object value) {
      return new VerifyPurchasesCoroutine(this.purchases, this.activity, completion);
   }

   public final Object invokeSuspend(Object result) {
      ResultChecks.rethrowFailure(result);
      Iterable purchaseList = this.purchases;
      MainActivity activity = this.activity;
      Iterator iterator = purchaseList.iterator();

      while (iterator.hasNext()) {
         Purchase purchase = (Purchase)iterator.next();
         com.google.protobuf.u_2 builder = PurchaseRequest.newBuilder();
         purchase.getClass();
         ArrayList productIds = new ArrayList();
         JSONObject json = purchase.c;
         // A productIds array takes priority over a single productId; when neither exists the list
         // stays empty.
         if (json.has("productIds")) {
            JSONArray array = json.optJSONArray("productIds");
            if (array != null) {
               int index = 0;

               for(int length = array.length(); index < length; ++index) {
                  productIds.add(array.optString(index));
               }
            }
         } else if (json.has("productId")) {
            productIds.add(json.optString("productId"));
         }

         // Only the first product id is sent; with an empty list this depends on how firstItem
         // treats an empty list.
         String productId = (String)ListUtils.firstItem(productIds);
         builder.l();
         PurchaseRequest.setProductId((PurchaseRequest)builder.y, productId);
         JSONObject purchaseJson = purchase.c;
         // The token key is read first, falling back to purchaseToken, and to an empty string when
         // neither exists.
         String token = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
         builder.l();
         PurchaseRequest.setPurchaseToken((PurchaseRequest)builder.y, token);
         builder.l();
         PurchaseRequest.setFlag((PurchaseRequest)builder.y);
         PurchaseRequest request = (PurchaseRequest)builder.h();
         RpcClient client = activity.grpcClient;
         // A missing client throws, so purchases after the failing one in the list are not sent.
         if (client == null) {
            Checks.throwUninitialized("grpcClient");
            throw null;
         }

         ClientStub stub = client.getClient();
         ActivityResponseHandler handler = new ActivityResponseHandler(2, activity);
         RpcChannel channel = (RpcChannel)stub.channel;
         RpcMethod method = ClientMethods.verifyPurchase;
         if (method == null) {
            // lazily build the shared method descriptor
            synchronized (ClientMethods.class) {
               method = ClientMethods.verifyPurchase;
               if (method == null) {
                  MethodBuilder methodBuilder = RpcMethod.newBuilder();
                  methodBuilder.type = MethodKind.UNARY;
                  methodBuilder.fullMethodName = RpcMethod.fullName("protobuf.Client", "VerifyPurchase");
                  methodBuilder.sampled = true;
                  PurchaseRequest defaultRequest = PurchaseRequest.getDefaultInstance();
                  com.google.protobuf.o_2 registry = ProtoMarshalling.extensionRegistry;
                  methodBuilder.requestMarshaller = new ProtoMarshaller(defaultRequest);
                  StatusResponse defaultResponse = StatusResponse.getDefaultInstance();
                  methodBuilder.responseMarshaller = new ProtoMarshaller(defaultResponse);
                  method = methodBuilder.build();
                  ClientMethods.verifyPurchase = method;
               }
            }
         }

         // Calls are started without waiting, so several verifications may be in flight together.
         UnaryCalls.start(channel.newCall(method, (RpcCallOptions)stub.callOptions), request, handler);
      }

      return UnitValue.INSTANCE;
   }
}
