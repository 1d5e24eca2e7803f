// Twin of src/main/java/com/ixveren/v2vpn/MainActivity.java: the first commit's lines that are not
// built yet, verbatim. The account-picker result launcher (constructor), ads consent and ads init
// (issue 8), the billing manager (issue 9) in onCreate, and the connection-state and purchases
// observers of onResume.
class MainActivity {
    MainActivity() {
        g.a_2 resultContract = new g.a_2(2);
        l(new CallbackAdapter(0), resultContract);
    }

    void onCreate() {
        bd adsState = AdManager.adsState;
        androidx.lifecycle.G_2 userInfo = getMainViewModel().userRepository.getUserInfo();
        AdManager.userInfoLiveData = userInfo;
        LambdaMapper userInfoHandler = AdManager.userInfoHandler;
        // One observer has no lifecycle owner, so it keeps receiving updates after this activity
        // is destroyed; the second is tied to this activity.
        userInfo.j(new FunctionObserver(userInfoHandler));
        AdManager.userInfoLiveData.e(this, new FunctionObserver(userInfoHandler));
        d_2 parameters = new d_2(4);
        P_2 consentInformation = (P_2) ((L_2) R2.b_2.c(this).D).a();
        AdManager.consentInformation = consentInformation;
        NativeAdLoadCallback successListener = new NativeAdLoadCallback(this);
        CallbackAdapter failureListener = new CallbackAdapter(1);
        // The flag is set under the consent object's own lock because the executor below reads it
        // from another thread.
        synchronized (consentInformation.c) {
            consentInformation.d = true;
        }
        R2.b_2 consentClient = consentInformation.b;
        U_2 consentUpdate = new U_2(consentClient, this, parameters, successListener, failureListener, 0);
        ((Executor) consentClient.z).execute(consentUpdate);
        // Ads are initialized at once only if consent from an earlier session already allows it;
        // otherwise the success listener of the consent update handles it.
        if (AdManager.canRequestAds()) {
            AdManager.initialize(this);
        }
        AdManager.canRequestAdsState.i(AdManager.canRequestAds());
        A.a(new NativeAdLifecycleObserver());
        ServiceStateTracker.init(this);
    }

    void onResume() {
        androidx.lifecycle.G_2 startActivityEvent = getMainViewModel().startActivityEvent;
        ActivityEventHandler startActivityHandler = new ActivityEventHandler(this, 1);
        startActivityEvent.e(this, new DelegatingWrapper(startActivityHandler, 0));
        ServiceStateTracker.stateLiveData.e(this, new LambdaObserver(0, new ActivityEventHandler(this, 2)));
    }
}
