/*
 * Converts a loaded value into another form, with the branch fixed by the integer given at
 * construction: bytes become a ByteBuffer, a Uri becomes a File or a resolved android.resource
 * Uri, a resource id becomes an android.resource Uri, and a string becomes a Uri. Null is returned
 * where the input does not fit the branch, and the casts throw if data has another type.
 */
package app.convert

import android.content.res.Resources
import android.net.Uri
import app.collections.CollectionUtils
import app.web.ErrorHelper
import loading.LoadOptions
import net.jalvovia.DataHolder
import java.io.File
import java.nio.ByteBuffer
import strings.StringUtils
import uris.UriUtils

class ModelConverter(val type: Int) {
    /**
     * Branches 3 and 4 read the context from options, so options must be non-null for them; the
     * other branches never touch it.
     */
    fun edit(data: Any?, options: LoadOptions?): Any? {
        when(type)  {
            // wrap shares the array rather than copying it, so later writes to the byte array show
            // through the buffer.
            0 -> return ByteBuffer.wrap(data as ByteArray)
            1 -> {
                val uri = data as Uri
                if(UriUtils.isAssetUri(uri)) {
                    return null
                } else {
                    val scheme = uri.getScheme()
                    return if(scheme != null && scheme != "file") {
                        null
                    } else {
                        val path = uri.getPath() ?: ""
                        // Requires an absolute path with at least one segment, so a relative path
                        // or a bare "/" gives null.
                        if(path.length > 0 && path.get(0).equals('/', false) && CollectionUtils.firstOrNull(uri.getPathSegments()) != null) {
                            if(uri.getScheme() != "file") {
                                return File(uri.toString())
                            } else {
                                val filePath = uri.getPath()
                                return if(filePath != null) File(filePath) else null
                            }
                        } else {
                            return null
                        }
                    }
                }
            }
            2 -> return (data as DataHolder).value
            3 -> {
                val resId = (data as Number).toInt()
                val context = options!!.context

                try {
                    // Checks that the id names a real resource; an unknown id throws
                    // NotFoundException, which also ends in null.
                    if(context.resources.getResourceEntryName(resId) == null) {
                        return null
                    }
                } catch (e: Resources.NotFoundException) {
                    return null
                }

                return Uri.parse("android.resource" + "://" + context.packageName + "/" + resId)
            }
            4 -> {
                val uri = data as Uri
                if (uri.getScheme() != "android.resource") {
                    return null
                }
                val authorityValue = uri.getAuthority()
                if (authorityValue != null && !StringUtils.isBlank(authorityValue) && uri.getPathSegments().size == 2) {
                    val authority = uri.getAuthority() ?: ""
                    val packageManager = options!!.context.getPackageManager()
                    val resources = packageManager.getResourcesForApplication(authority)
                    val pathSegments = uri.getPathSegments()
                    val identifier = resources.getIdentifier(pathSegments.get(1), pathSegments.get(0), authority)
                    if (identifier != 0) {
                        return Uri.parse("android.resource" + "://" + authority + "/" + identifier)
                    }
                    ErrorHelper.failWithIllegalStateMessage(uri, "Invalid android.resource URI: ")
                }
                return null
            }
            else -> return Uri.parse(data as String)
        }
    }
}
