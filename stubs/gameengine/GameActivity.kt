// Stand-in for the game engine's renderer: it shows what the engine runs; back pauses the game.
package gameengine

import android.os.Bundle
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.addCallback

class GameActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "running: ${GameEngine.running}" })
        onBackPressedDispatcher.addCallback(this) {
            GameEngine.pause()
            finish()
        }
    }
}
