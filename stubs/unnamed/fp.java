// Stand-in for kotlin's result check: hands on to ResultKt.throwOnFailure.
package unnamed;

import kotlin.ResultKt;

public final class fp {
    public static void a(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
