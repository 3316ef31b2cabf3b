// Stand-in for kotlin's result check: hands on to ResultKt.throwOnFailure.
package unnamed;

import kotlin.ResultKt;

public final class Results {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
