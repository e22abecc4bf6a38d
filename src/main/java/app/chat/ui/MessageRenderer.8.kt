package app.chat.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.util.TypedValue
import android.util.Xml
import java.lang.ref.WeakReference
import app.sticker.ba_2
import app.support2.ea_2
import org.xmlpull.v1.XmlPullParserException

abstract class MessageRenderer {
    /**
     * In LINK_OR_MENTION_PATTERN, group 1 holds a link and group 2 a mention of 2 to 40 letters,
     * digits, underscores or dots after @. A link ends at whitespace, <, > or a double quote.
     */
    companion object {
        // Matches web links or @mentions inside message text.
        @JvmField
        val LINK_OR_MENTION_PATTERN = Regex("(https?://[^\\s<>\"]+)|(@[\\p{L}0-9_.]{2,40})")

        // Draws a sticker: its image (a vector read from a resource XML or a bitmap) or its emoji, and its caption.
        @JvmStatic
        fun renderSticker(sticker: StickerItem, size: Float, composer: o2.r_2, changed: Int) {
            composer.e0(-843072922)
            val dirty = changed or (if (composer.f(sticker)) 4 else 2)
            // The drawing block is skipped only when dirty and 0x13 equals 18. That needs bits
            // 0x10 and 0x02 set and bit 0x01 clear, and bit 0x10 can only come from changed.
            // Example: changed 0x10 with composer.f(sticker) false gives dirty 0x12, so the else
            // branch runs. Changed 0 gives dirty 2 or 4, so drawing runs.
            if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
                val modifierCompanion = a3.n_2.P
                val boxModifier = androidx.compose.foundation.layout.c_2.m(modifierCompanion, size)
                val boxPolicy = s1.n_2.e(a3.d_2.T, false)
                val boxKeyHash = composer.T.hashCode()
                val boxLocals = composer.l()
                val boxMaterialized = a3.a_2.c(boxModifier, composer)
                val nodeConstructor = z3.j_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.p0()
                }
                val setMeasurePolicy = z3.j_2.f
                o2.y_2.D(boxPolicy, setMeasurePolicy, composer)
                val setLocals = z3.j_2.e
                o2.y_2.D(boxLocals, setLocals, composer)
                val setKeyHash = z3.j_2.g
                if (composer.S || composer.Q() != boxKeyHash) {
                    ga.c_2.s(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = z3.j_2.d
                o2.y_2.D(boxMaterialized, setModifier, composer)
                val centerHorizontally = a3.d_2.c0
                val columnPolicy = s1.q_2.a(s1.i_2.c, centerHorizontally, composer, 48)
                val columnKeyHash = composer.T.hashCode()
                val columnLocals = composer.l()
                val columnMaterialized = a3.a_2.c(modifierCompanion, composer)
                // The nested column repeats the box's node steps with its own policy, locals and
                // modifier.
                composer.g0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.p0()
                }
                o2.y_2.D(columnPolicy, setMeasurePolicy, composer)
                o2.y_2.D(columnLocals, setLocals, composer)
                if (composer.S || composer.Q() != columnKeyHash) {
                    ga.c_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                o2.y_2.D(columnMaterialized, setModifier, composer)
                // When dibujo is null, the emoji branch draws instead of an image.
                if (sticker.dibujo != null) {
                    composer.c0(2139858372)
                    val resId: Int = sticker.dibujo
                    val context = composer.j(a4.w0_2.b) as Context
                    val resources = composer.j(a4.w0_2.c) as Resources
                    val valueCache = composer.j(a4.w0_2.e) as e4.d_2
                    // Resolves the resource value once and keeps it in the shared cache
                    val value = synchronized(valueCache) {
                        // The lookup and the insert happen under one lock, so two callers cannot
                        // both miss and write the same slot in between.
                        var cached = valueCache.a.b(resId) as TypedValue?
                        if (cached == null) {
                            cached = TypedValue()
                            // With resolveRefs true, a reference chain is followed to its final
                            // value. Its string is the file path, so the .xml suffix below picks
                            // the vector branch.
                            resources.getValue(resId, cached, true)
                            val cacheMap = valueCache.a
                            val slot = cacheMap.d(resId)
                            val values = cacheMap.c
                            cacheMap.b[slot] = resId
                            values[slot] = cached
                        }
                        cached
                    }
                    val string = value.string
                    val painter: m3.b_2
                    // Paths ending in .xml are parsed as vectors. Everything else is decoded as a
                    // bitmap.
                    if (string != null && string.endsWith(".xml")) {
                        composer.c0(-1771786530)
                        val theme = context.theme
                        val changingConfigurations = value.changingConfigurations
                        val vectorCache = composer.j(a4.w0_2.d) as e4.c_2
                        val cacheKey = e4.b_2(theme, resId)
                        // Entries are keyed by theme and resource id, so the same resource under
                        // another theme is cached separately. Entries are weak, so a hit needs
                        // both the map entry and a live referent. Otherwise the XML is parsed
                        // again and the entry replaced.
                        val reference = vectorCache.a.get(cacheKey) as WeakReference<*>?
                        var entry: e4.a_2? = if (reference != null) {
                            reference.get() as e4.a_2?
                        } else {
                            null
                        }
                        if (entry == null) {
                            val xml = resources.getXml(resId)
                            var next = xml.next()
                            // This skips to the first START_TAG (2) or END_DOCUMENT (1). A file
                            // with no start tag throws below.
                            while (next != 2 && next != 1) {
                                next = xml.next()
                            }
                            if (next != 2) {
                                throw XmlPullParserException("No start tag found")
                            }
                            // Any root element other than vector is reported and the function
                            // returns with nothing drawn.
                            if (xml.name != "vector") {
                                a7.e_2.d("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                                return
                            }
                            val attrs = Xml.asAttributeSet(xml)
                            val parserState = o3.a_2(xml)
                            val vectorAttrs = o3.b_2.a
                            val array = if (theme == null) resources.obtainAttributes(attrs, vectorAttrs)
                                    else theme.obtainStyledAttributes(attrs, vectorAttrs, 0, 0)
                            parserState.c(array.changingConfigurations)
                            // The flag is read from the array only when the attribute is written
                            // in the XML. Otherwise it is false.
                            val autoMirrored = if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "autoMirrored")
                                    != null) {
                                array.getBoolean(5, false)
                            } else {
                                false
                            }
                            parserState.c(array.changingConfigurations)
                            val viewportWidth = parserState.b(array, "viewportWidth", 7, 0.0f)
                            val viewportHeight = parserState.b(array, "viewportHeight", 8, 0.0f)
                            // A missing viewport dimension defaults to 0 and throws here, so both
                            // must be positive.
                            if (viewportWidth <= 0.0f) {
                                throw XmlPullParserException(array.positionDescription
                                        + "<VectorGraphic> tag requires viewportWidth > 0")
                            }
                            if (viewportHeight <= 0.0f) {
                                throw XmlPullParserException(array.positionDescription
                                        + "<VectorGraphic> tag requires viewportHeight > 0")
                            }
                            val width = array.getDimension(3, 0.0f)
                            parserState.c(array.changingConfigurations)
                            val height = array.getDimension(2, 0.0f)
                            parserState.c(array.changingConfigurations)
                            val tintColor: Long
                            if (array.hasValue(1)) {
                                val tintValue = TypedValue()
                                array.getValue(1, tintValue)
                                // Type 2 is TypedValue.TYPE_ATTRIBUTE, an unresolved theme
                                // attribute. In that case the tint falls back to h3.q_2.l.
                                if (tintValue.type == 2) {
                                    tintColor = h3.q_2.l
                                } else {
                                    val tintList: ColorStateList?
                                    if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "tint")
                                            != null) {
                                        val resolved = TypedValue()
                                        array.getValue(1, resolved)
                                        val type = resolved.type
                                        if (type == 2) {
                                            throw UnsupportedOperationException("Failed to resolve attribute at index 1: "
                                                    + resolved)
                                        }
                                        // Types 28 to 31 are the color integer types, so data
                                        // holds the color itself. Any other type is inflated as a
                                        // color state list resource.
                                        if (type >= 28 && type <= 31) {
                                            tintList = ColorStateList.valueOf(resolved.data)
                                        } else {
                                            val tintResources = array.resources
                                            val resourceId = array.getResourceId(1, 0)
                                            // A list that fails to inflate is logged and treated
                                            // as no tint.
                                            tintList = try {
                                                f5.c_2.a(tintResources, tintResources.getXml(resourceId), theme)
                                            } catch (e: Exception) {
                                                Log.e("CSLCompat", "Failed to inflate ColorStateList.", e)
                                                null
                                            }
                                        }
                                    } else {
                                        tintList = null
                                    }
                                    parserState.c(array.changingConfigurations)
                                    // Only the list's default color is kept, so per-state colors
                                    // are dropped.
                                    tintColor = if (tintList != null) h3.h0_2.c(tintList.defaultColor) else h3.q_2.l
                                }
                            } else {
                                tintColor = h3.q_2.l
                            }
                            val tintModeAttr = array.getInt(6, -1)
                            parserState.c(array.changingConfigurations)
                            // Maps the android:tintMode value to a blend mode
                            val tintBlendMode = when (tintModeAttr) {
                                -1 -> 5
                                // The absent case (-1) and any value not listed give 5. Note that
                                // 14, 15 and 16 map to different numbers, not to themselves.
                                3 -> 3
                                5 -> 5
                                9 -> 9
                                14 -> 13
                                15 -> 14
                                16 -> 12
                                else -> 5
                            }
                            // getDimension returns pixels, and dividing by density gives dp.
                            // Example: 48 px at density 2.0 is 24 dp.
                            val widthDp = width / resources.displayMetrics.density
                            val heightDp = height / resources.displayMetrics.density
                            // All reads from array are done above. A recycled TypedArray must not
                            // be read again.
                            array.recycle()
                            val builder = n3.e_2(null, widthDp, heightDp, viewportWidth, viewportHeight, tintColor,
                                    tintBlendMode, autoMirrored, 1)
                            // Clip paths open groups that are closed together with the enclosing group
                            var pendingGroups = 0
                            // The loop runs until the end of the document or an end tag at depth
                            // 0.
                            while (xml.eventType != 1 && (xml.depth >= 1 || xml.eventType != 3)) {
                                // This is reset on each event, so a group never takes the path
                                // nodes of an earlier path or clip-path.
                                var pathNodes = xf.r_2.P
                                val parser = parserState.a
                                val pathParser = parserState.c
                                val eventType = parser.eventType
                                if (eventType != 2) {
                                    if (eventType == 3 && "group" == parser.name) {
                                        // This counts the group itself plus every clip-path opened
                                        // inside it, so all of them are closed at this one end
                                        // tag. Example: a group holding one clip-path reaches 2
                                        // here and pops two groups, while a group with no
                                        // clip-path pops one. The count is then reset so the next
                                        // group starts from zero.
                                        pendingGroups++
                                        repeat(pendingGroups) {
                                            val groups = builder.i
                                            if (builder.k) {
                                                w3.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                            }
                                            val group = groups.removeAt(groups.size - 1) as n3.d_2
                                            (o4.n_2.e(1, groups) as n3.d_2).j
                                                    .add(n3.g0_2(group.a, group.b, group.c, group.d, group.e, group.f, group.g,
                                                    group.h, group.i, group.j))
                                        }
                                        pendingGroups = 0
                                    }
                                } else {
                                    val name = parser.name
                                    if (name != null) {
                                        when (name) {
                                            "group" -> {
                                                val groupAttrs = o3.b_2.b
                                                val groupArray = if (theme == null) {
                                                    resources.obtainAttributes(attrs, groupAttrs)
                                                } else {
                                                    theme.obtainStyledAttributes(attrs, groupAttrs, 0, 0)
                                                }
                                                parserState.c(groupArray.changingConfigurations)
                                                val rotation = parserState.b(groupArray, "rotation", 5, 0.0f)
                                                val pivotX = groupArray.getFloat(1, 0.0f)
                                                parserState.c(groupArray.changingConfigurations)
                                                val pivotY = groupArray.getFloat(2, 0.0f)
                                                parserState.c(groupArray.changingConfigurations)
                                                val scaleX = parserState.b(groupArray, "scaleX", 3, 1.0f)
                                                val scaleY = parserState.b(groupArray, "scaleY", 4, 1.0f)
                                                val translateX = parserState.b(groupArray, "translateX", 6, 0.0f)
                                                val translateY = parserState.b(groupArray, "translateY", 7, 0.0f)
                                                val groupName = groupArray.getString(0)
                                                parserState.c(groupArray.changingConfigurations)
                                                val resolvedName = groupName ?: ""
                                                groupArray.recycle()
                                                if (builder.k) {
                                                    w3.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                                }
                                                val group = n3.d_2(resolvedName, rotation, pivotX, pivotY, scaleX, scaleY,
                                                        translateX, translateY, pathNodes, 512)
                                                builder.i.add(group)
                                            }
                                            "path" -> {
                                                val pathAttrs = o3.b_2.c
                                                val pathArray = if (theme == null) {
                                                    resources.obtainAttributes(attrs, pathAttrs)
                                                } else {
                                                    theme.obtainStyledAttributes(attrs, pathAttrs, 0, 0)
                                                }
                                                parserState.c(pathArray.changingConfigurations)
                                                if (parser.getAttributeValue("http://schemas.android.com/apk/res/android",
                                                        "pathData") == null) {
                                                    a7.e_2.d("No path data available")
                                                    return
                                                }
                                                val pathName = pathArray.getString(0)
                                                parserState.c(pathArray.changingConfigurations)
                                                val resolvedName = pathName ?: ""
                                                val pathString = pathArray.getString(2)
                                                parserState.c(pathArray.changingConfigurations)
                                                if (pathString != null) {
                                                    pathNodes = h3.q0_2.z(pathParser, pathString)
                                                }
                                                val fill = parserState.a(pathArray, theme, "fillColor", 1)
                                                val fillAlpha = parserState.b(pathArray, "fillAlpha", 12, 1.0f)
                                                val lineCapAttr = if (!f5.b_2.a(parserState.a, "strokeLineCap")) {
                                                    -1
                                                } else {
                                                    pathArray.getInt(8, -1)
                                                }
                                                parserState.c(pathArray.changingConfigurations)
                                                // An absent strokeLineCap reads as -1 and maps to 0,
                                                // as does any value other than 1 or 2.
                                                val strokeCap = when (lineCapAttr) {
                                                    1 -> 1
                                                    2 -> 2
                                                    else -> 0
                                                }
                                                val lineJoinAttr = if (!f5.b_2.a(parserState.a, "strokeLineJoin")) {
                                                    -1
                                                } else {
                                                    pathArray.getInt(9, -1)
                                                }
                                                parserState.c(pathArray.changingConfigurations)
                                                // Joins 0 and 1 keep their value. An absent or any
                                                // other value maps to 2.
                                                val strokeJoin = when (lineJoinAttr) {
                                                    0 -> 0
                                                    1 -> 1
                                                    else -> 2
                                                }
                                                val miterLimit = parserState.b(pathArray, "strokeMiterLimit", 10, 1.0f)
                                                val stroke = parserState.a(pathArray, theme, "strokeColor", 3)
                                                val strokeAlpha = parserState.b(pathArray, "strokeAlpha", 11, 1.0f)
                                                val strokeWidth = parserState.b(pathArray, "strokeWidth", 4, 1.0f)
                                                val trimPathEnd = parserState.b(pathArray, "trimPathEnd", 6, 1.0f)
                                                val trimPathOffset = parserState.b(pathArray, "trimPathOffset", 7, 0.0f)
                                                val trimPathStart = parserState.b(pathArray, "trimPathStart", 5, 0.0f)
                                                val fillTypeAttr = if (!f5.b_2.a(parserState.a, "fillType")) 0 else pathArray.getInt(13, 0)
                                                parserState.c(pathArray.changingConfigurations)
                                                // Every value this path needs has been read from
                                                // pathArray before it is recycled here.
                                                pathArray.recycle()
                                                val fillShader = fill.R as Shader?
                                                val fillColor = fill.Q
                                                // No brush is made when there is no shader and the
                                                // color is 0, so such a path has no fill. A shader
                                                // takes precedence over a color.
                                                val fillBrush: h3.m_2? = if (fillShader != null || fillColor != 0) {
                                                    if (fillShader != null) h3.n_2(fillShader)
                                                    else h3.n0_2(h3.h0_2.c(fillColor))
                                                } else {
                                                    null
                                                }
                                                val strokeShader = stroke.R as Shader?
                                                val strokeColor = stroke.Q
                                                // The stroke follows the same rule: it is null
                                                // without a shader and with color 0, and a shader
                                                // takes precedence.
                                                val strokeBrush: h3.m_2? = if (strokeShader != null || strokeColor != 0) {
                                                    if (strokeShader != null) h3.n_2(strokeShader)
                                                    else h3.n0_2(h3.h0_2.c(strokeColor))
                                                } else {
                                                    null
                                                }
                                                // fillType 0 stays 0, and any other value becomes 1.
                                                val fillType = if (fillTypeAttr == 0) 0 else 1
                                                if (builder.k) {
                                                    w3.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                                }
                                                (o4.n_2.e(1, builder.i) as n3.d_2).j
                                                        .add(n3.k0_2(resolvedName, pathNodes, fillType, fillBrush, fillAlpha,
                                                        strokeBrush, strokeAlpha, strokeWidth, strokeCap, strokeJoin, miterLimit,
                                                        trimPathStart, trimPathEnd, trimPathOffset))
                                            }
                                            "clip-path" -> {
                                                val clipAttrs = o3.b_2.d
                                                val clipArray = if (theme == null) {
                                                    resources.obtainAttributes(attrs, clipAttrs)
                                                } else {
                                                    theme.obtainStyledAttributes(attrs, clipAttrs, 0, 0)
                                                }
                                                parserState.c(clipArray.changingConfigurations)
                                                val clipName = clipArray.getString(0)
                                                parserState.c(clipArray.changingConfigurations)
                                                val resolvedName = clipName ?: ""
                                                val pathString = clipArray.getString(1)
                                                parserState.c(clipArray.changingConfigurations)
                                                if (pathString != null) {
                                                    pathNodes = h3.q0_2.z(pathParser, pathString)
                                                }
                                                clipArray.recycle()
                                                if (builder.k) {
                                                    w3.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                                }
                                                val group = n3.d_2(resolvedName, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f,
                                                        pathNodes, 512)
                                                builder.i.add(group)
                                                // Only group end tags pop groups, so this clip group
                                                // stays open until the enclosing group's end tag
                                                // closes it.
                                                pendingGroups++
                                            }
                                        }
                                    }
                                }
                                xml.next()
                            }
                            val configurations = changingConfigurations or parserState.b
                            // The entry's configurations combine the resource value's
                            // changingConfigurations with parserState.b. parserState.c was called
                            // above with each typed array's changingConfigurations.
                            entry = e4.a_2(builder.b(), configurations)
                            // The entry is stored weakly, so a vector no longer held can be
                            // collected and is then parsed again on next use.
                            vectorCache.a.put(cacheKey, WeakReference(entry))
                        }
                        painter = n3.b_2.c(entry.a, composer)
                        composer.q(false)
                    } else {
                        composer.c0(-1771631096)
                        val theme = context.theme
                        // Kotlin's or on Booleans evaluates both sides, unlike ||, so every check
                        // here runs on every pass whatever the earlier result.
                        val keyChanged = composer.f(string) or composer.d(resId)
                        // As above, or keeps the theme check running even when keyChanged is
                        // already true.
                        val invalid = composer.f(theme) or keyChanged
                        var cached = composer.Q()
                        // Rasterized asset: decode it once and remember the bitmap
                        if (invalid || cached === o2.l_2.a) {
                            try {
                                // A drawable that is not a BitmapDrawable fails the cast. Like any
                                // other load failure, it is rethrown with the resource path in the
                                // message.
                                val drawable = resources.getDrawable(resId, null)
                                val bitmap = (drawable as BitmapDrawable).bitmap
                                cached = h3.f_2(bitmap)
                            } catch (e: Exception) {
                                throw cc.o("Error attempting to load resource: $string", e)
                            }
                            composer.m0(cached)
                        }
                        val image = cached as h3.f_2
                        // Width goes in the high 32 bits and height in the low 32. Example: 200 x
                        // 100 gives (200 shl 32) or 100.
                        painter = m3.a_2(image, (image.a.width.toLong() shl 32) or (image.a.height.toLong() and 0xffffffffL))
                        composer.q(false)
                    }
                    val caption = sticker.texto
                    // The image shrinks to 0.74 of size when a caption follows and to 0.95
                    // otherwise, so at size 100 it is 74 or 95. Without a caption the description
                    // falls back to "Sticker".
                    kb.ia_2.a(painter, caption ?: "Sticker",
                            androidx.compose.foundation.layout.c_2.m(a3.n_2.P, (if (caption != null) 0.74f else 0.95f) * size), null,
                            null, 0.0f, composer, 0, 120)
                    composer.q(false)
                } else {
                    composer.c0(2140133373)
                    // Both text size values scale with size, at 0.38 and 0.44 of it. At size 100
                    // that is 38 and 44.
                    ba_2.b(sticker.emoji, null, 0L, kb.d7_2.d(4294967296L, 0.38f * size), null, null, null, 0L, null,
                            kb.d7_2.d(4294967296L, 0.44f * size), 0, false, 0, 0, null, composer, 0, 0, 130038)
                    composer.q(false)
                }
                // The caption is drawn below whichever of image or emoji was drawn, in both
                // branches.
                if (sticker.texto != null) {
                    composer.c0(2140299998)
                    val caption = sticker.texto
                    val captionColor = h3.q_2.d
                    val fontWeight = n4.k_2.V
                    // Caption text is 0.11 of size, so 11 at size 100.
                    val fontSize = kb.d7_2.d(4294967296L, 0.11f * size)
                    val captionModifier = a3.n_2.P
                    val borderWidth = 2f
                    val padded = androidx.compose.foundation.layout.a_2.n(captionModifier, 0.0f, borderWidth, 0.0f, 0.0f, 13)
                    // The same radius shapes both the clip and the border so their outlines match.
                    // borderWidth is reused for the border and for padding values.
                    val cornerRadius = 10f
                    val clipped = kb.c7_2.b(padded, z1.e_2.a(cornerRadius))
                    val startColor = h3.h0_2.d(4278237332L)
                    val endColor = h3.h0_2.d(4285291751L)
                    val gradientColors = kb.w8.i(h3.q_2(startColor), h3.q_2(endColor))
                    ba_2.b(caption,
                            androidx.compose.foundation.layout.a_2.k(ea_2.a(androidx.compose.foundation.a_2.a(clipped,
                            h3.y_2(0L, 9187343241974906880L, gradientColors)), borderWidth, captionColor, z1.e_2.a(cornerRadius)),
                            8f, borderWidth), captionColor, fontSize, null,
                            fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131024)
                } else {
                    composer.c0(2107194168)
                }
                composer.q(false)
                composer.q(true)
                composer.q(true)
            } else {
                composer.W()
            }
            // The restart call passes changed or 1, so bit 0x01 is always set and dirty and 0x13
            // can never be 18. A restarted call therefore always runs the drawing block. Example:
            // changed 0x12 becomes 0x13.
            val scope = composer.u()
            if (scope != null) {
                scope.d = { restartComposer: o2.r_2, _: Int ->
                    renderSticker(sticker, size, restartComposer, changed or 1)
                }
            }
        }
    }
}
