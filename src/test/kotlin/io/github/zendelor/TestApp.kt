/*
 * Sets up the whole app for Robolectric tests. TestApp clears the engine and UI state that one
 * test would otherwise leave to the next, creates the manifest's content providers, and then runs
 * the normal onCreate. launchApp records every scenario it starts, restart swaps one scenario for
 * a fresh launch, and AppTestRule closes every recorded scenario when a test ends. texts and
 * drawWindow read what is on screen, as strings or as pixels.
 */
package io.github.zendelor

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import gameengine.GameEngine
import io.github.zendelor.android.MainActivity
import io.github.zendelor.ui.UI
import org.koin.core.context.stopKoin
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Robolectric

/**
 * The app as Android starts it: the manifest's providers (Compose resources need theirs) before
 * onCreate. Each test gets a new one, so Koin and the engine start afresh.
 */
class TestApp : Application() {
    override fun onCreate() {
        // GameEngine and UI are Kotlin objects whose fields stay set when a new Application is
        // created, so each test clears them here. stopKoin runs first so that the app's own
        // onCreate can start Koin again.
        stopKoin()
        GameEngine.running = null
        UI.showMissionView = false
        UI.question = null
        UI.dialog = null
        UI.warning = null
        @Suppress("DEPRECATION")
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        super.onCreate()
    }
}

/**
 * Every scenario opened in the current test. AppTestRule closes them all and empties the list at
 * the end, and restart removes the one it closes itself.
 */
private val launched = mutableListOf<ActivityScenario<MainActivity>>()

fun launchApp(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also { launched += it }

/** Stops MainActivity (it saves the configs) and starts the app again, as after a restart. */
fun ActivityScenario<MainActivity>.restart(): ActivityScenario<MainActivity> {
    // The scenario is removed from launched so the rule won't close it a second time. Koin is
    // stopped so the relaunch builds every singleton again from the saved files.
    close()
    launched -= this
    stopKoin()
    return launchApp()
}

/**
 * The compose rule of a test of the app. It closes the app when the test ends, so that no
 * composition of one test waits on the next.
 */
class AppTestRule(private val compose: ComposeTestRule = createEmptyComposeRule()) : ComposeTestRule by compose {
    /**
     * The inner statement runs inside the compose rule's statement, so the scenarios close after
     * the test body but before the compose rule tears down, and they close even when the test
     * fails.
     */
    override fun apply(base: Statement, description: Description): Statement = compose.apply(object : Statement() {
        override fun evaluate() = try {
            base.evaluate()
        } finally {
            // onEach closes every scenario, and clear then empties the shared list for the next
            // test.
            launched.onEach { it.close() }.clear()
        }
    }, description)
}

/** The texts on screen, in order. */
fun ComposeTestRule.texts(): List<String> =
    onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true).fetchSemanticsNodes()
        .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

/** The activity's window drawn into a bitmap (needs Robolectric's native graphics mode). */
fun Activity.drawWindow(): Bitmap = window.decorView.let { view ->
    Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
}
