/*
 * gRPC OkHttp Platform that sets and reads ALPN through two reflected methods supplied at
 * construction. configureTlsExtensions writes the protocol names into the socket's SSLParameters
 * and applies them back, and getSelectedProtocol asks the socket which protocol was negotiated.
 * Reflection failures are rethrown as RuntimeException.
 */
package unnamed;

import io.grpc.okhttp.internal.Platform;
import io.grpc.okhttp.internal.Protocol;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AlpnSocketPlatform extends Platform {
    /**
     * Invoked on an SSLParameters object with a single String[] argument.
     */
    public final Method setAlpnProtocolsMethod;
    /**
     * Invoked on the SSLSocket with no arguments; its result is cast to String.
     */
    public final Method getAlpnSelectedProtocolMethod;

    public AlpnSocketPlatform(Provider provider, Method method, Method method2) {
        super(provider);
        this.setAlpnProtocolsMethod = method;
        this.getAlpnSelectedProtocolMethod = method2;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sSLSocket, String socketIdentifier, List list) {
        SSLParameters sSLParameters = sSLSocket.getSSLParameters();
        ArrayList arrayList = new ArrayList(list.size());
        for (Protocol m : (List<Protocol>) list) {
            // HTTP/1.0 is left out of the offered list. For example, [HTTP_1_0, HTTP_2] becomes a
            // single entry, HTTP_2's toString.
            if (m != Protocol.HTTP_1_0) {
                arrayList.add(m.toString());
            }
        }
        try {
            // The array is wrapped in an Object[] so that reflection passes it as one argument
            // instead of spreading it. The parameters must then be set back on the socket, because
            // getSSLParameters returns a copy.
            this.setAlpnProtocolsMethod.invoke(sSLParameters, new Object[]{(String[]) arrayList.toArray(new String[arrayList.size()])});
            sSLSocket.setSSLParameters(sSLParameters);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e2) {
            throw new RuntimeException(e2);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sSLSocket) {
        try {
            return (String) this.getAlpnSelectedProtocolMethod.invoke(sSLSocket, new Object[0]);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e2) {
            throw new RuntimeException(e2);
        }
    }

    @Override
    public final Platform.TlsExtensionType getTlsExtensionType() {
        return Platform.TlsExtensionType.ALPN_AND_NPN;
    }
}
