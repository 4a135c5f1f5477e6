package callfilter.app.services;

/**
 * Exception that is thrown when screening should be stopped.
 */
public final class StopScreeningException extends RuntimeException {}
