// Twin of src/main/java/com/ixveren/v2vpn/MainActivity.java: the first commit's lines that are not
// built yet, verbatim. The account-picker result launcher (constructor), the billing manager
// (issue 9) in onCreate, and the connection-state and purchases observers of onResume.
class MainActivity {
    MainActivity() {
        g.a_2 resultContract = new g.a_2(2);
        l(new CallbackAdapter(0), resultContract);
    }

    void onCreate() {
        ServiceStateTracker.init(this);
    }

    void onResume() {
        androidx.lifecycle.G_2 startActivityEvent = getMainViewModel().startActivityEvent;
        ActivityEventHandler startActivityHandler = new ActivityEventHandler(this, 1);
        startActivityEvent.e(this, new DelegatingWrapper(startActivityHandler, 0));
        ServiceStateTracker.stateLiveData.e(this, new LambdaObserver(0, new ActivityEventHandler(this, 2)));
    }
}
