/*
 * Has no assertions. Native graphics mode lets drawWindow render real pixels, and the
 * StandInServer on port 8090 is loaded from a JSON file under stubs.
 */
package io.github.zendelor

import android.graphics.Bitmap
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import java.io.File

/**
 * Starts MainActivity with the stand-in server running, prints the texts of its first screen and
 * writes a PNG of it: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    @get:Rule
    val rule = AppTestRule()

    @Test
    fun start() {
        val server = StandInServer.fromFile(8090, File("stubs/standin/data.json")).start()
        launchApp().onActivity { activity ->
            rule.waitForIdle()
            rule.texts().forEach(::println)
            val bitmap = activity.drawWindow()
            val file = File("target/screenshots/main.png").apply { parentFile!!.mkdirs() }
            // PNG is lossless, so the quality value of 100 has no effect.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${file.absolutePath}")
        }
        server.stop()
    }
}
