/*
 * Session factory that ignores the stream info and headers, and returns the one session passed to
 * its constructor on every createSession call.
 */
package app.tasks;

import app.rpc.Headers;
import app.rpc.Session;
import app.rpc.SessionFactory;
import app.streams.StreamInfo;

public final class ProviderAdapter extends SessionFactory {

    public final SessionImpl session;

    public ProviderAdapter(SessionImpl session) {
        this.session = session;
    }

    @Override // SessionFactory
    public final Session createSession(StreamInfo streamInfo, Headers headers) {
        return this.session;
    }
}
