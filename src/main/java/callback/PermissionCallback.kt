package callback

import androidx.activity.result.ActivityResultCallback

/**
 * The result of MainActivity's permission request (kind 29, POST_NOTIFICATIONS). The answer is not
 * used: a refusal is asked again on the next creation.
 */
class PermissionCallback(@JvmField val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
    }
}
