// Stand-in for a minified name: androidx.core.app.RemoteInput under the name c5.s_2, made from its
// extras and allowed data types (free-form text). The result key is "motivo", the reply the
// cuaderno's "No es así" action carries (ChatActionCoroutine reads it as the motivo).
package c5;

import android.os.Bundle;
import androidx.core.app.RemoteInput;
import java.util.Set;

public class s_2 {
    public final RemoteInput remoteInput;

    public s_2(Bundle extras, Set<String> allowedDataTypes) {
        RemoteInput.Builder builder = new RemoteInput.Builder("motivo").addExtras(extras);
        for (String type : allowedDataTypes) {
            builder.setAllowDataType(type, true);
        }
        remoteInput = builder.build();
    }
}
