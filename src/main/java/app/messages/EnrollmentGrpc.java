package app.messages;

/** The name the sign-in caller uses for the descriptor holder ClientMethods. */
public final class EnrollmentGrpc extends ClientMethods {
}
