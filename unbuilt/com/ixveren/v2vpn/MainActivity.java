// Twin of src/main/java/com/ixveren/v2vpn/MainActivity.java: the first commit's lines that are not
// built yet, verbatim. The account-picker result launcher (constructor) and the connection-state
// observer of onResume.
class MainActivity {
    MainActivity() {
        g.a_2 resultContract = new g.a_2(2);
        l(new CallbackAdapter(0), resultContract);
    }

    void onResume() {
        androidx.lifecycle.G_2 startActivityEvent = getMainViewModel().startActivityEvent;
        ActivityEventHandler startActivityHandler = new ActivityEventHandler(this, 1);
        startActivityEvent.e(this, new DelegatingWrapper(startActivityHandler, 0));
    }
}
