// Stand-in for OkHttp's Response.Builder as its internal exchange field is set by Exchange's HTTP form.
package client;

public class ResponseBuilder {
    public app.billing.Exchange exchange;
}
