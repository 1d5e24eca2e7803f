// Twin of src/main/java/app/main/VpnViewModel.java: the constructor's node-delay observer, which
// needs CallbackFunction kind 0 (default node choice, node-list job), verbatim.
final class VpnViewModel {
    VpnViewModel() {
        // The delay observer picks a default node once delays arrive; it must be registered after
        // nodeDelegate is assigned, as the callback reads it.
        this.getNodeDelays().f(
                new FunctionObserver(new CallbackFunction(0, this), 0));
    }
}
