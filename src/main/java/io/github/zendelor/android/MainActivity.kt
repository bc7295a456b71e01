/*
 * The app's Android activity. It starts Koin once per process, loads the saved config and runs
 * every Initialization service, then shows App. It saves all config each time it stops.
 */
package io.github.zendelor.android

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import io.github.zendelor.App
import io.github.zendelor.config.ConfigIO
import io.github.zendelor.config.ConfigModule
import io.github.zendelor.core.Initialization
import io.github.zendelor.game.units.comp.CompModule
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.koin.ksp.generated.getModule
import org.koin.ksp.generated.module

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Koin's global context outlives the activity, so a recreated activity, for example after
        // rotation, skips startup and keeps the loaded state.
        if (GlobalContext.getOrNull() == null) {
            val koin = startKoin {
                modules(
                    module { single<Context> { applicationContext } },
                    AndroidModule().getModule(),
                    ConfigModule().module,
                    CompModule().getModule(),
                )
            }.koin
            // Config is read before the init calls, so services such as NetImpl already see saved
            // values when their init reads them.
            koin.get<ConfigIO>().readAllConfig()
            koin.getAll<Initialization>().forEach { it.init() }
        }
        setContent { App() }
    }

    override fun onStop() {
        super.onStop()
        // Saving on every stop, not only at exit, keeps changes made before the app goes to the
        // background.
        GlobalContext.get().get<ConfigIO>().saveAllConfig()
    }
}
