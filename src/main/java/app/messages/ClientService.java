package app.messages;

/** The name the event-stream caller uses for the descriptor holder ClientMethods. */
public final class ClientService extends ClientMethods {
}
