// Stand-in for the analytics SDK's renamed interface: the 13 methods its wrapper forwards.
package e5;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface u4_2 {
    long a();

    String f();

    int g(String str);

    String h();

    void i(String str);

    String j();

    String k();

    void l(String str, String str2, Bundle bundle);

    List<Bundle> m(String str, String str2);

    Map<String, Object> n(String str, String str2, boolean z);

    void o(String str);

    void p(Bundle bundle);

    void q(String str, String str2, Bundle bundle);
}
