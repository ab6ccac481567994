package network;

/**
 * Per-service settings that BaseApiManager may hand to ApiExecutor.getRetrofit. Every caller passes
 * none (null), and getRetrofit builds the same client either way.
 */
public class ClientConfig {
}
