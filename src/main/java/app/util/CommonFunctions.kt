/*
 * Collects shared helpers around a type-coded object that acts as a provider, consumer, identity
 * function or named value, depending on its type number. Singletons for the consent manager, the
 * Room database and the notification controller live in static instance fields of those classes
 * and are created on first request. The index checks throw IndexOutOfBoundsException with the
 * index and size in the message. Tab indicator bounds come from getViewBounds and are blended
 * between two tabs by updateIndicatorBounds.
 */
package app.util

import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import com.google.android.material.animation.AnimationUtils
import app.binding.BindingHelper
import app.common.ConsentManager
import app.common.NotificationController
import app.common.PrefsHolder
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import org.reactivestreams.Subscription
import app.widget.ContentView
import androidx.room.Room
import com.google.android.material.tabs.TabLayout
import soo.project.Symbols.App
import soo.project.Symbols.db.SymbolDatabase
import java.util.Objects
import javax.inject.Provider

/**
 * Each override branches on type, and the same number can mean a different role in each method;
 * for example, 5 is a no-op consumer that names itself EmptyConsumer.
 */
open class CommonFunctions(val type : Int ) : Provider<Any?>,Function<Any, Any>,Consumer<Any?>{

    /**
     * Types outside 15..28 collapse to 14; for example, 30 becomes 14 while 20 stays 20.
     */
    constructor(type : Int,i : Int) : this(type = if (type in 15..28) type else 14)
    final override fun get(): Any? {
        // Type 0 gives a new DefaultInstance on each call, type 1 gives the shared main handler,
        // and every other type gives the shared executor.
        when(type){
            0 -> return DefaultInstance()
            1 -> {
                return MainThreadUtil.handler.apply{
                    Objects.requireNonNull(this)
                }
            }
            else -> {
                return MainThreadUtil.executor.apply{
                    Objects.requireNonNull(this)
                }
            }
        }
    }

    /**
     * Type 10 asks the Subscription for an unbounded number of items; any type other than 5, 7 or
     * 10 wraps the Throwable in OnErrorNotImplementedException before reporting it.
     */
    final override fun accept(t: Any?) {
        when(type){
            5 -> t
            7 -> Preconditions.onError(t as Throwable)
            10 -> (t as Subscription).request(Long.MAX_VALUE)
            else -> Preconditions.onError(OnErrorNotImplementedException(t as Throwable))
        }
    }

    /**
     * Returns its input unchanged for every type; only type 9 names itself IdentityFunction.
     */
    final override fun apply(t: Any): Any {
        return t
    }


    final override fun toString(): String {
        when(type){
            5 -> return "EmptyConsumer"

            9 -> return "IdentityFunction"
        }
        return super.toString()
    }

    /**
     * Double-checked: the unlocked read skips the lock once a manager exists, and the second read
     * inside the lock stops two threads from each building one.
     */
    fun getConsentManager(context: Context): ConsentManager {
        var instance = ConsentManager.instance
        if (instance == null) {
            synchronized(this) {
                instance = ConsentManager.instance
                if (instance == null) {
                    instance = ConsentManager(context)
                    ConsentManager.instance = instance
                }
            }
        }
        return instance!!
    }

    /**
     * Moves the drawable's left and right edges between the start and end view bounds by f and
     * keeps its top and bottom; for example, a left edge going from 100 to 300 at f 0.5 lands at
     * 200.
     */
    open fun updateIndicatorBounds(
        tabLayout: TabLayout,
        view: View?,
        view2: View?,
        f: Float,
        drawable: Drawable
    ) {
        val startBounds: RectF = getViewBounds(tabLayout,view)
        val endBounds: RectF = getViewBounds(tabLayout,view2)
        drawable.setBounds(
            AnimationUtils.lerp(startBounds.left.toInt(), endBounds.left.toInt(), f),
            drawable.bounds.top,
            AnimationUtils.lerp(startBounds.right.toInt(), endBounds.right.toInt(), f),
            drawable.bounds.bottom
        )
    }

    companion object {
        @JvmStatic
        fun checkElementIndex(i: Int, i2: Int) {
            if (i < 0 || i >= i2) {
                throw IndexOutOfBoundsException(BindingHelper.concat("index: ", i, ", size: ", i2))
            }
        }

        @JvmStatic
        fun checkPositionIndex(i: Int, i2: Int) {
            if (i < 0 || i > i2) {
                throw IndexOutOfBoundsException(BindingHelper.concat("index: ", i, ", size: ", i2))
            }
        }

        @JvmStatic
        fun loadStringList(key: String): ArrayList<String> {
            // Reads a list stored in its toString form: brackets are removed and the rest is split
            // on commas, so "[a, b]" gives "a" and " b" with the space kept; a missing or blank
            // value gives an empty list.
            var arrayList = ArrayList<String>()
            val string = PrefsHolder.preferences.getString(key, "")
            string?.replace("[", "")?.replace("]","")?.apply {
                if(!this.isBlank()){
                    var list = this.split(",")
                    arrayList = ArrayList(list)
                }
            }

            return arrayList
        }

        @JvmStatic
        fun saveInt(i: Int, key: String) {
            // apply queues the write and returns without waiting for it to reach disk.
            PrefsHolder.preferences.edit().putInt(key, i).apply()
        }

        @JvmStatic
        fun getApp(): App = App.instance

        @JvmStatic
        fun getDatabase(app: App): SymbolDatabase {
            val database: SymbolDatabase? = SymbolDatabase.instance
            if (database == null) {
                // Locks on the class and checks again inside the lock; Room uses the given
                // migration where it fits and otherwise drops and recreates the database.
                synchronized(SymbolDatabase::class) {
                    if (SymbolDatabase.instance == null) {
                        val build =
                            Room.databaseBuilder(app.applicationContext, SymbolDatabase::class.java, "symbol.db")
                                .apply {
                                    this.fallbackToDestructiveMigration()
                                    this.addMigrations(SymbolDatabase.migration)

                                }.build()
                        SymbolDatabase.instance = build
                    }


                }
            }
            return SymbolDatabase.instance!!
        }




        @JvmStatic
        fun getViewBounds(
            tabLayout: TabLayout,
            view: View?
        ): RectF {
            // A null view gives an empty rect at the origin, so the indicator moves from or to 0.
            if (view == null) {
                return RectF()
            }

            // The content-sized rect is used only if the indicator is not full width and the view is a
            // ContentView. Width is at least 24dp, centred on the view; e.g. left 100, right 300,
            // content 40 gives 180..220. Integer halving drops a pixel on odd sizes: 41 gives 20
            // each side.
            return if (tabLayout.isTabIndicatorFullWidth || view !is ContentView) {
                RectF(view.left.toFloat(), view.top.toFloat(), view.right.toFloat(), view.bottom.toFloat())
            } else {
                val tabView = view
                var contentWidth: Int = tabView.contentWidth
                // Unlike the width, the height is not raised to any minimum.
                var contentHeight: Int = tabView.contentHeight
                val minimumWidth: Int = Preconditions.dpToPx(tabView.context, 24).toInt()
                if (contentWidth < minimumWidth) {
                    contentWidth = minimumWidth
                }
                val centerX: Int = (tabView.left + tabView.right) / 2
                val centerY: Int = (tabView.top + tabView.bottom) / 2
                RectF(
                    (centerX - contentWidth / 2).toFloat(), (centerY - contentHeight / 2).toFloat(),
                    (centerX + contentWidth / 2).toFloat(), (centerY + contentHeight / 2).toFloat()
                )
            }
        }

        @JvmStatic
        fun getNotificationController(context: Context): NotificationController {
            // Unlike the other singletons this takes no lock; once a controller is stored, later
            // calls reuse it.
            return NotificationController.instance ?: NotificationController(context).apply {
                NotificationController.instance = this
            }
        }

    }

}
