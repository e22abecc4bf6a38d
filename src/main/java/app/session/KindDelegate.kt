/*
 * Bundles many interface callbacks into one object whose behaviour depends on the integer kind and
 * the untyped source it was built with. Each secondary constructor fixes a kind and wraps its
 * argument as source. Most overrides cast source to the single type they expect, so a call on an
 * instance built for another kind throws ClassCastException. Among the methods, only d and x
 * branch on kind explicitly (12, 13, 18, else). Several callbacks hand their work to the executor
 * f of source instead of running it on the calling thread.
 */
package app.session

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import com.galbelia.app.R
import java.io.File
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import app.support2.l7_2
import app.support2.na_2
import r.a3_2
import app.session.j1_2
import app.session.m0_2
import app.session.m1_2
import app.session.r_2
import app.session.s_2

/**
 * Implements several unrelated callbacks in one class; [kind] selects the behaviour
 * and [source] holds the object that behaviour works on.
 */
class KindDelegate (val kind: Int, val source: Any?) :
  v1.l_2,
  u9.g_2,
  androidx.lifecycle.i0,
  l0.c_2,
  y.q1_2,
  m1_2,
  va.i_2,
  zc.m_2 {

  /**
   * Kind 7: source is the app-id SharedPreferences. When the marker file in the no-backup
   * directory is missing and this call creates it, non-empty preferences are treated as restored
   * from a backup and cleared, as the log message says.
   */
  constructor (context: Context) : this(7, context.getSharedPreferences("com.google.android.gms.appid", 0)) {
    val noBackupFilesDir = context.noBackupFilesDir
    val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
    // An existing marker skips the check entirely, so preferences are never cleared once the
    // marker is present.
    if (!file.exists()) {
      try {
        // createNewFile returns false if the file appeared in the meantime, and then the
        // preferences are left untouched.
        if (file.createNewFile()) {
          val isEmpty = synchronized(this) { (source as SharedPreferences).all.isEmpty() }
          if (!isEmpty) {
            Log.i("FirebaseMessaging", "App restored, clearing state")
            synchronized(this) { (source as SharedPreferences).edit().clear().commit() }
          }
        }
      } catch (e: IOException) {
        // The IOException is swallowed; it is logged only when DEBUG (level 3) logging is enabled
        // for the tag.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
          Log.d(
            "FirebaseMessaging",
            "Error creating file in no backup dir: " + e.message
          )
        }
      }
    }
  }

  constructor (resources: Resources) : this(27, resources)

  constructor (device: CameraDevice) : this(25, device)

  /**
   * Kind 20: both collection constructors build the same ub.j0_2(4) and fill it, through b for
   * arrays and through d for lists.
   */
  constructor (items: Array<y8.y_2>) : this(20, ub.j0_2(4).also { it.b(items) })

  constructor (session: CameraCaptureSession) : this(23, a3_2(session))

  constructor (items: ArrayList<*>) : this(20, ub.j0_2(4).also { it.d(items) })

  constructor (component: w9.o) : this(14, xf.w_2.l(component.P))

  /**
   * Chooses a default source for kinds 4, 14 and 15; every other kind gets a fresh c0.h_2.
   */
  constructor (baseKind: Int) : this(
    baseKind, when (baseKind) {
      4 -> j1.r_2(null)
      14 -> LinkedHashMap<Any?, Any?>()
      15 -> xg.i0.c(x5.e0_2.b)
      else -> c0.h_2()
    }
  )

  /**
   * Uses the first type argument of a ParameterizedType source as the element class of an empty
   * EnumSet. If source is not parameterized, or that argument is not a plain Class (a wildcard,
   * for example), it calls u8.a_2.l with the message prefix and returns null.
   */
  override fun A(): Any? {
    val lClass = source as Type?
    return if (lClass is ParameterizedType) {
      val inner = lClass.actualTypeArguments[0]
      if (inner is Class<*>) {
        @Suppress("UNCHECKED_CAST")
        val enumSet = EnumSet.noneOf(inner as Class<Nothing>)
        enumSet
      } else {
        val z = lClass
        u8.a_2.l(z, "Invalid EnumSet type: ")
        null
      }
    } else {
      val z = lClass
      u8.a_2.l(z, "Invalid EnumSet type: ")
      null
    }
  }

  /**
   * Builds the capitalised display language plus the role labels, joined by the resource list
   * pattern. If both are empty it falls back to format.b, and to "" when that is empty too. The
   * tag "und" adds no language.
   */
  fun buildTrackLabel(format: s_2): String {
    val language = format.d
    val label = format.b
    var languageLabel = ""
    if (!TextUtils.isEmpty(language)) {
      val hasLanguage = language != "und"
      if (hasLanguage) {
        // Example: tag "fr" with an English display locale yields "French"; the first code point
        // is upper-cased so that names the locale returns in lower case still start with a
        // capital.
        val locale = Locale.forLanguageTag(language)
        val current = u6.z_2.a
        val displayLanguage =
          locale.getDisplayName(Locale.getDefault(Locale.Category.DISPLAY))
        languageLabel = if (!TextUtils.isEmpty(displayLanguage)) {
          try {
            // offsetByCodePoints keeps a surrogate pair together as the first character; if the
            // offset fails, the name is used unchanged.
            val i = displayLanguage.offsetByCodePoints(0, 1)
            val charSequence = displayLanguage.substring(0, i)
            val uppercase = charSequence.uppercase(Locale.getDefault(Locale.Category.DISPLAY))
            val substring = displayLanguage.substring(i)
            uppercase + substring
          } catch (e: IndexOutOfBoundsException) {
            displayLanguage
          }
        } else {
          ""
        }
      }
    }
    val builder2 = joinNonEmpty(languageLabel, buildRoleLabel(format))
    return if (TextUtils.isEmpty(builder2)) {
      val isEmpty = TextUtils.isEmpty(label)
      if (isEmpty) ""
      else label
    } else {
      builder2
    }
  }

  /**
   * Each set bit of format.f appends one role string in a fixed order: 0x2 alternate, 0x4
   * supplementary, 0x8 commentary, and any bit of 1088 closed captions. Example: flags 0x6 yields
   * alternate joined with supplementary.
   */
  fun buildRoleLabel(format: s_2): String {
    val resources = this.source as Resources
    var roleLabel = ""
    val flags = format.f
    if ((flags and 0x2) != 0) {
      val allowSequentialMessaging2 = resources.getString(R.string.exo_track_role_alternate)
      roleLabel = joinNonEmpty(roleLabel, allowSequentialMessaging2)
    }
    if ((flags and 0x4) != 0) {
      val message2 = resources.getString(R.string.exo_track_role_supplementary)
      roleLabel = joinNonEmpty(roleLabel, message2)
    }
    if ((flags and 0x8) != 0) {
      val id3 = resources.getString(R.string.exo_track_role_commentary)
      roleLabel = joinNonEmpty(roleLabel, id3)
    }
    return if ((flags and 1088) != 0) {
      val audioLabel2 = resources.getString(R.string.exo_track_role_closed_captions)
      joinNonEmpty(roleLabel, audioLabel2)
    } else {
      roleLabel
    }
  }

  fun getStateValue(): x5.d0_2 {
    val state = (this.source as xg.t0_2<Any?>)
    val value = state.value as x5.d0_2
    return value
  }

  /**
   * Folds the non-empty items from left to right. The first becomes the result, and each later one
   * is combined as exo_item_list(result, item). Example: ("English", "", "Commentary") formats
   * those two; input that is all empty returns "".
   */
  fun joinNonEmpty(vararg items: String): String {
    var a = ""
    for (item in items) {
      if (!item.isEmpty()) {
        val empty = TextUtils.isEmpty(a)
        if (empty) {
          a = item
        } else {
          a = (source as Resources)
            .getString(R.string.exo_item_list, a, item)
        }
      }
    }
    return a
  }

  /**
   * For each t3.t_2 in k0.Q, builds a t3.r_2 keyed by its a and stores it in a new j1.r_2 sized to
   * the list. The previous fields come from the record that source returns for the key through b,
   * with its b converted by b0.E, or from the entry itself when there is none. Afterwards an entry
   * with e true is written back through d and any other entry is passed to e(key).
   */
  fun remapTracks(k0: p2.k0_2, b0: a4.b0_2): f0.c_2 {
    val tracks = this.source as j1.r_2
    val list = k0.Q as List<*>
    val result = j1.r_2(list.size)
    val j0 = list.indices

    for (i in j0) {
      val touch = list[i] as t3.t_2
      val key = touch.a
      val cachedResult = tracks.b(key) as t3.s_2?
      var prevValue = 0L
      var prevConverted = 0L
      var prevFlag = false

      // No earlier record: the previous values equal the current b and d, and the flag is false.
      if (cachedResult == null) {
        prevValue = touch.b
        prevConverted = touch.d
        prevFlag = false
      } else {
        prevValue = cachedResult.a
        prevFlag = cachedResult.c
        prevConverted = b0.E(cachedResult.b)
      }
      val ev =
        t3.r_2(key, touch.b, touch.d, touch.e, touch.f, prevValue, prevConverted, prevFlag, touch.g, touch.i, touch.j, touch.k)
      result.d(ev, key)
      val draw = touch.e
      // The stored record holds the current b, c and e, so the next call with this key reads them
      // as its previous values.
      if (draw) {
        val mark = t3.s_2(touch.b, touch.c, draw)
        tracks.d(mark, touch.a)
      } else {
        tracks.e(key)
      }
    }
    return f0.c_2(result, k0)
  }

  /**
   * Reads the state in source, picks the next value and loops until compareAndSet returns true.
   * x5.y_2 and x5.e0_2.b are replaced by d0. An x5.c_2 is replaced only when d0.a exceeds its a,
   * and an x5.w_2 is kept. Any other state calls a7.e_2.a() and returns without writing.
   */
  fun updateState(d0: x5.d0_2) {
    val t = (this.source as xg.t0_2<Any?>)
    do {
      val o = t.value
      var prevState = o as x5.d0_2
      val isError = prevState is x5.y_2
      val isIdle = prevState == x5.e0_2.b
      if (!isError && !isIdle) {
        val isLoading = prevState is x5.c_2
        if (!isLoading) {
          val isRefresh = prevState is x5.w_2
          if (isRefresh) {
            // In a do-while, continue jumps to the condition, so the unchanged value is written
            // back and the loop ends unless the value changed meanwhile.
            continue
          }
          a7.e_2.a()
          return
        }
        // Example: current a = 5 with d0.a = 5 keeps the current state; d0.a = 6 replaces it.
        if (d0.a <= prevState.a) {
          continue
        }
      }
      prevState = d0
    } while (!t.compareAndSet(o, prevState))
  }

  override fun a(j1: j1_2) {
    val v0 = source as y6.v0_2
    val executor = v0.f
    val k0 = y6.d0_2(3, v0, j1)
    executor.execute(k0)
  }

  /**
   * Writes the interface token and the wa.j_2 token into a Parcel and sends transaction 1 through
   * the client's binder. Flag 1 is FLAG_ONEWAY, so no reply parcel is passed. The finally block
   * recycles the parcel even if transact throws, and second, which must be non-null, is completed
   * with null only after a successful send.
   */
  override fun accept(first: Any?, second: Any?) {
    val token = source as wa.j_2?
    val client = first as ya.c_2
    val completion = second as sb.i_2?
    val service = client.q() as ya.a_2
    val obtain = Parcel.obtain()
    val p0 = service.d
    obtain.writeInterfaceToken(p0)
    hb.c_2.c(obtain, token)
    val p2 = service.c
    try {
      p2.transact(1, obtain, null, 1)
    } finally {
      obtain.recycle()
    }
    val p4: Any? = null
    completion!!.b(p4)
    return Unit
  }

  override fun b(): Int {
    val tracks = source as t1.r_2
    return tracks
      .j()
      .m
  }

  override fun c(first: Int, second: Int) {
    val v0 = source as y6.v0_2
    val executor = v0.f
    val run = livekit.org.webrtc.q_2(this, first, second, 4)
    executor.execute(run)
  }

  /**
   * Success callback by kind. 12 logs and tells the recorder to finish with its current O, while
   * 13 and 18 ignore the value. Every other kind treats the value as a Bitmap for the y8.t0_2 in
   * source.
   */
  override fun d(value: Any?) {
    val result = value
    when (this.kind) {
      12 -> {
        result as List<*>?
        l7_2.b("Recorder", "Encodings end successfully.")
        val recorder = source as w0.w_2
        val current = recorder.O
        recorder.i(current)
      }
      13 -> {
        val v = value as c1.v_2?
      }
      18 -> {
        val result1 = value as Void?
      }
      else -> {
        val image = result as Bitmap
        val t0 = source as y8.t0_2
        val quality = 50
        t0.X = quality
        // Describes the bitmap as an image/raw format with its width and height.
        val builder = r_2().apply {
          val height = image.height
          u = height
          val width = image.width
          t = width
          m = m0_2.m("image/raw")
          C = r6.h_2.i
        }
        val imageFormat = s_2(builder)
        val mImageFormat = imageFormat
        // With T set on API 34+ and a bitmap that has a gainmap, the job receives a copy typed
        // image/jpeg_r, while S.g still receives the plain format.
        val primaryFormat = if (t0.T) {
          val sdkInt = Build.VERSION.SDK_INT
          if (sdkInt >= 34 && image.hasGainmap()) {
            val gainmapBuilder = mImageFormat.a().apply {
              val mimeType2 = m0_2.m("image/jpeg_r")
              m = mimeType2
            }

            val gainmapFormat = s_2(gainmapBuilder)

            gainmapFormat
          } else {
            mImageFormat
          }
        } else {
          mImageFormat
        }

        // A RuntimeException from reporting or submitting becomes an error with code 1000 on S
        // instead of propagating.
        try {
          val s__ = t0.S
          s__.g(2, imageFormat)
          val job = c0.e_2(this, image, primaryFormat, 28)
          t0.U.submit(job)
        } catch (e: RuntimeException) {
          val s__ = t0.S
          s__.d(y8.n0_2.a(1000, e))
        }
      }
    }
    return Unit
  }

  override fun e(time: Long, flag: Boolean) {
    // A time of 0 also sets u on source; t is recorded before the task is queued on the executor.
    if (time == 0L) {
      val v0 = source as y6.v0_2
      v0.u = true
    }
    val v0 = source as y6.v0_2
    val p0 = time
    v0.t = p0
    val executor = v0.f
    val run = y6.t0_2(this, time, flag, 0)
    executor.execute(run)
  }

  override fun f(result: TotalCaptureResult) {
  }

  override fun g(f: Float) {
    val v0 = source as y6.v0_2
    val executor = v0.f
    val run = y6.s0_2(this, f, 0)
    executor.execute(run)
  }

  /**
   * Returns the maximum digital zoom, or 1.0 when the characteristic is missing or below 1.
   */
  override fun h(): Float {
    val basket = source as z.b_2
    val f = basket.a(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
    if (f == null || f < 1.0f) {
      return 1.0f
    }
    return f
  }

  override fun i(): Int {
    val tracks = source as t1.r_2
    val j = tracks.j()
    val ok = j.j
    // Returns a of the entry that xf.k_2.F picks from the list j, or 0 when it yields null.
    val entry = xf.k_2.F(ok as List<Any?>) as t1.m_2?
    return entry?.a ?: 0
  }

  override fun j(): Float {
    return 1.0f
  }

  override fun k(i: Int) {
    val tracks = source as t1.r_2
    tracks.m(i)
  }

  override fun l(): Int {
    val tracks = source as t1.r_2
    return tracks.i()
  }

  override fun m(): Rect {
    val basket = (source as z.b_2)
    return basket.a(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) as Rect
  }

  override fun n(key: u9.a_2): u9.b_2? {
    return null
  }

  /**
   * Returns p of the entry whose a equals i. An empty list returns 0.
   */
  override fun o(i: Int): Float {
    val bounds = source as t1.r_2
    val info = bounds.j()
    val entries = info.j as List<*>
    if (entries.isEmpty()) {
      return 0.0f
    }
    var found: Any? = null
    for (index in 0 until entries.size) {
      val candidate = entries[index]
      if ((candidate as t1.m_2).a == i) {
        found = candidate
        break
      }
    }
    val entry = found as t1.m_2?
    if (entry == null) {
      // no entry for this index: estimate from the average entry size
      var total = 0
      for (item in entries) {
        total += (item as t1.m_2).q
      }
      // Example: q values 10 and 20 with info.p 5 give a step of 30/2 + 5 = 20; with h() 2, i() 3
      // and i = 6, the result is (6 - 2) * 20 - 3 = 77.
      val duration = total / entries.size + info.p
      return ((i - bounds.h()) * duration).toFloat() - bounds.i()
    }
    return entry.p.toFloat()
  }

  override fun p(i: Int) {
  }

  override fun q() {
    val v0 = source as y6.v0_2
    v0.p()
  }

  override fun r(u: f0.u_2) {
  }

  override fun s(): Int {
    val bounds = source as t1.r_2
    return bounds.h()
  }

  override fun t() {
  }

  override fun u() {
  }

  override fun v() {
    val v0 = source as y6.v0_2
    v0.f.execute(o4.z_2(28, this))
  }

  /**
   * Forwards the key, bitmap and map to source together with the value that j0.n_2.a computes from
   * the bitmap.
   */
  override fun w(key: u9.a_2, bitmap: Bitmap, map: Map<*, *>) {
    val obj = bitmap
    val c2 = source as ae.d_2
    val mLen = j0.n_2.a(obj)
    c2.s(key, obj, map, mLen)
  }

  fun applyIfEnabled(value: Int, enabled: Boolean) {
    val target = source as c0.h_2
    if (enabled) {
      target.a(value)
    }
  }

  /**
   * Failure callback by kind. 12 finishes the recorder with 6 when its z is set and 8 otherwise,
   * 13 logs and calls v on the session, and 18 releases the pending results and unregisters
   * itself. Any other kind reports code 2000 on S.
   */
  override fun x(e: Throwable) {
    when (kind) {
      12 -> {
        val recorder = this.source as w0.w_2
        val current = "In-progress recording shouldn't be null"
        val b = recorder.n != null
        // na_2.e receives whether n is non-null along with the message; n!! then throws if n is
        // still null.
        na_2.e(current, b)
        recorder.n!!
        l7_2.b("Recorder", "Encodings end with error: $e")
        var err = 8
        val z = recorder.z != null
        if (z) {
          err = 6
        }
        recorder.i(err)
      }
      13 -> {
        l7_2.h("VideoEncoderSession", "VideoEncoder configuration failed.", e)
        val q = source as m1.q1_2
        q.v()
      }
      18 -> {
        val tracks = source as y.m1_2
        // The entries of j are released and j is set to null while holding tracks.a, so another
        // holder of that lock sees either the whole list or null.
        synchronized(tracks.a) {
          val j = tracks.j
          if (j != null) {
            val myJ = j as List<h0.s0_2>
            for (res in myJ) {
              res.b()
            }
            tracks.j = null
          }
        }
        val resizableResult = tracks.t
        resizableResult.q()
        val b = tracks.b
        b.m(tracks)
        val lock = b.Q
        // The removal from T is done while holding b.Q.
        synchronized(lock) {
          (b.T as LinkedHashSet<Any?>).remove(tracks)
        }
      }
      else -> {
        val t0 = source as y8.t0_2
        val s__ = t0.S
        s__.d(y8.n0_2.a(2000, e))
      }
    }
    return Unit
  }

  /**
   * Shows the text in f1 and restarts a 2-second timer. Removing the pending a1 first means
   * repeated calls run a1 only 2000 ms after the last one.
   */
  override fun y(value: Any?) {
    val text = value as CharSequence?
    val owner = source as v.b0_2
    val handler = owner.Z0
    val resetTask = owner.a1
    handler.removeCallbacks(resetTask)
    val textView = owner.f1
    if (textView != null) {
      textView.setText(text)
    }
    handler.postDelayed(resetTask, 2000L)
  }
}
