/*
 * Exercises AppMeasurementFacade over a zzfy host. The tests write fields and user properties on
 * the zzid object that host.zzq() returns, then read them back through MeasurementProxy and
 * getUserProperties. JUnit builds new fields for each test, so no test sees another's values.
 */
package app.measurement;

import static org.junit.Assert.*;

import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzid;
import com.google.android.gms.measurement.internal.zzlc;

import java.util.Map;

import org.junit.Test;

public class MeasurementTest {
    private final zzfy host = new zzfy();
    /**
     * service is fetched once and written to directly; the facade built on the same host must see
     * these writes.
     */
    private final zzid service = host.zzq();
    private final AppMeasurementFacade facade = new AppMeasurementFacade(host);

    @Test
    public void proxyTypedGettersReachTheFacadesValueOfThatType() {
        service.stringFlag = "s";
        service.longFlag = 1L;
        service.doubleFlag = 2.0;
        service.integerFlag = 3;
        service.booleanFlag = true;
        MeasurementProxy proxy = new MeasurementProxy(facade);
        assertEquals("s", proxy.getString());
        assertEquals(Long.valueOf(1), proxy.getLong());
        assertEquals(Double.valueOf(2), proxy.getDouble());
        assertEquals(Integer.valueOf(3), proxy.getInteger());
        assertEquals(Boolean.TRUE, proxy.getBoolean());
    }

    @Test
    public void userPropertiesLeaveOutNullValuesAndKeepTheLastOfAName() {
        service.userProperties.add(new zzlc("a", 1));
        service.userProperties.add(new zzlc("b", null));
        // Two entries share the name a, and the result keeps 2, the later one. b is left out
        // because its value is null.
        service.userProperties.add(new zzlc("a", 2));
        Map<String, Object> properties = facade.getUserProperties(true);
        assertEquals(Map.of("a", 2), properties);
    }
}
