/*
 * An immutable copy of a RequestConfigBuilder: each builder field is read once in the constructor,
 * so later changes to the builder's fields do not reach a built config.
 */
package unnamed;

public final class RequestConfig {

  public final String name;

  public final String url;

  public final String token;

  public final String region;

  public final RequestOptions options;

  public final String language;

  public final Boolean enabled;

  public final Boolean verbose;

  public final Boolean retryEnabled;

  public final Integer timeoutMillis;

  public final Integer maxRetries;

  public RequestConfig(RequestConfigBuilder builder) {
    this.name = builder.name;
    this.url = builder.url;
    this.token = builder.token;
    this.region = builder.region;
    // The builder's options value is cast, so a value of another type fails with
    // ClassCastException at construction.
    this.options = (RequestOptions) builder.options;

    this.language = builder.language;
    this.enabled = builder.enabled;
    this.verbose = builder.verbose;
    this.retryEnabled = builder.retryEnabled;
    this.timeoutMillis = builder.timeoutMillis;
    this.maxRetries = builder.maxRetries;
  }
}
