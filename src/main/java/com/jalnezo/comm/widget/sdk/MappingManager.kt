/*
 * Routes intent actions to methods found by reflection. scanMapping reads the ActionMapping
 * annotation on each method declared by the target's class and records every command string in
 * mappingMap. invokeMapping later uses the intent's action as the key, builds one argument per
 * parameter from the context, the intent, its extras, or ActionParam and BundleParam annotations,
 * and calls the method on the target. scanMapping must run first, since an unregistered action
 * only returns false. The target must be an instance of the scanned class, because Method.invoke
 * rejects other receivers.
 */
package com.jalnezo.comm.widget.sdk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.HashMap
import unnamed.ActionMapping
import unnamed.ActionParam
import unnamed.BundleParam
import unnamed.Logger
import unnamed.WidgetStyle

class MappingManager {

    companion object {
        private const val TAG = "MappingManager"
    }

    /**
     * Keyed by command string, which is matched against intent actions. The first method to
     * register a command keeps it; later ones are logged and skipped.
     */
    private val mappingMap = HashMap<String, CommandInvokeInfo>()

    /**
     * Resolves an ActionParam argument. extra.value names the intent extra, and defVal is used
     * only when that extra is absent. An integer default that fails to parse becomes -1, so "5"
     * gives 5 and "abc" gives -1. A boolean default is true only for "true" in any letter case.
     */
    private fun transformParam(extra: ActionParam, clazz: Class<*>, intent: CyIntent): Any? {
        return when {
            // The test asks whether the parameter type can hold an Integer, so parameters declared
            // as Integer, Number or Object all land here, ahead of the String and Boolean
            // branches.
            clazz.isAssignableFrom(Int::class.javaObjectType) -> {
                val def = try { extra.defVal.toInt() } catch (e: Exception) { -1 }
                if (intent.hasExtra(extra.value)) {
                    intent.getIntExtra(extra.value, -1)
                } else {
                    def
                }
            }
            clazz.isAssignableFrom(Int::class.java) -> {
                val def = try { extra.defVal.toInt() } catch (e: Exception) { -1 }
                if (intent.hasExtra(extra.value)) {
                    intent.getIntExtra(extra.value, -1)
                } else {
                    def
                }
            }
            clazz.isAssignableFrom(String::class.java) -> {
                if (intent.hasExtra(extra.value)) {
                    intent.getStringExtra(extra.value)
                } else {
                    extra.defVal
                }
            }
            // Built directly from the string extra, whether or not that extra is present.
            clazz.isAssignableFrom(WidgetStyle::class.java) -> {
                WidgetStyle(intent.getStringExtra(extra.value))
            }
            clazz.isAssignableFrom(Boolean::class.javaObjectType) -> {
                if (intent.hasExtra(extra.value)) {
                    intent.getBooleanExtra(extra.value, false)
                } else {
                    extra.defVal.toBoolean()
                }
            }
            clazz.isAssignableFrom(Boolean::class.java) -> {
                if (intent.hasExtra(extra.value)) {
                    intent.getBooleanExtra(extra.value, false)
                } else {
                    extra.defVal.toBoolean()
                }
            }
            else -> {
                null
            }
        }
    }

    /**
     * Resolves a BundleParam argument from the intent's extras. A null bundle is replaced by an
     * empty one, so every lookup falls back to its default. Bundle getters also return the default
     * when the key holds another type; for example, an Int parameter with defVal "3" and no key
     * gets 3.
     */
    private fun transformParam(extra: BundleParam, clazz: Class<*>, bundle: Bundle?): Any? {
        val bundle = bundle ?: Bundle()
        return when {
            clazz.isAssignableFrom(Int::class.javaObjectType) -> {
                val def = try { extra.defVal.toInt() } catch (e: Exception) { -1 }
                bundle!!.getInt(extra.value, def)
            }
            clazz.isAssignableFrom(Int::class.java) ->  {
                val def = try { extra.defVal.toInt() } catch (e: Exception) { -1 }
                bundle!!.getInt(extra.value, def)
            }
            clazz.isAssignableFrom(String::class.java) -> {
                // getString also returns defVal when the key maps to null.
                bundle!!.getString(extra.value, extra.defVal)
            }
            clazz.isAssignableFrom(Boolean::class.javaObjectType) -> {
                val def = extra.defVal.toBoolean()
                bundle!!.getBoolean(extra.value, def)
            }
            clazz.isAssignableFrom(Boolean::class.java) -> {
                val def = extra.defVal.toBoolean()
                bundle!!.getBoolean(extra.value, def)
            }
            else -> {
                // Any other type gets the raw stored value, or null when the key is absent; defVal
                // is not used.
                bundle!!.get(extra.value)
            }
        }
    }

    /**
     * Returns the first annotation whose runtime class is assignable to clazz. At runtime an
     * annotation instance implements its annotation interface, which is what lets this test match.
     * A null or empty array gives null.
     */
    private fun <T : Annotation> getAnnotation(clazz: Class<T>, annotations: Array<out Annotation>?): T? {
        if (annotations.isNullOrEmpty()) return null
        annotations.forEach {
            if (clazz.isAssignableFrom(it.javaClass)) {
                return it as T
            }
        }
        return null
    }

    private fun hasAnnotation(clazz: Class<out Annotation>, annotations: Array<Annotation>?): Boolean {
        if (annotations.isNullOrEmpty()) return false
        annotations.forEach {
            if (clazz.isAssignableFrom(it.javaClass)) {
                return true
            }
        }
        return false
    }

    /**
     * Makes the method accessible so private handlers can be called. Exceptions thrown by the
     * handler arrive wrapped in InvocationTargetException.
     */
    @Throws(InvocationTargetException::class, IllegalAccessException::class)
    private fun invokeMappingInner(target: Any, invokeInfo: CommandInvokeInfo, context: Context, intent: CyIntent) {
        val method = invokeInfo.method
        method.isAccessible = true
        if (invokeInfo.parameterCount == 0) {
            method.invoke(target, *emptyArray())
        } else {
            val paramCount = invokeInfo.parameterCount
            val paramsClass = invokeInfo.parameterTypes
            // parameterAnnotations holds one array per parameter, indexed the same way as
            // parameterTypes.
            val annotations = invokeInfo.method.parameterAnnotations
            val targetParams = arrayOfNulls<Any>(paramCount)
            // Each parameter gets the value of the first rule it matches: Context, CyIntent,
            // Intent, Bundle (the extras), ActionParam, BundleParam, and otherwise null. Because
            // the tests use isAssignableFrom, a parameter declared as Object gets the context. For
            // example, a Context parameter followed by an ActionParam Int whose extra holds 7
            // gives [context, 7].
            for (i in 0 until paramCount) {
                if (paramsClass[i].isAssignableFrom(Context::class.java)) {
                    targetParams[i] = context
                } else if (paramsClass[i].isAssignableFrom(CyIntent::class.java)) {
                    targetParams[i] = intent
                } else if (paramsClass[i].isAssignableFrom(Intent::class.java)) {
                    targetParams[i] = intent
                } else if (paramsClass[i].isAssignableFrom(Bundle::class.java)) {
                    targetParams[i] = intent.extras
                } else if (hasAnnotation(ActionParam::class.java, annotations[i])) {
                    val ann = getAnnotation(ActionParam::class.java, annotations[i])!!
                    val value = transformParam(ann, paramsClass[i], intent)
                    targetParams[i] = value
                } else if (hasAnnotation(BundleParam::class.java, annotations[i])) {
                    val ann = getAnnotation(BundleParam::class.java, annotations[i])!!
                    val value = transformParam(ann, paramsClass[i], intent.extras)
                    targetParams[i] = value
                } else {
                    targetParams[i] = null
                }
            }
            method.invoke(target, *targetParams.copyOf(paramCount))
        }
    }

    /**
     * Returns false when the action is empty or unregistered, and true once the handler has run.
     * Reflection failures and handler exceptions propagate instead of returning false.
     */
    @Throws(Exception::class)
    fun invokeMapping(target: Any, context: Context, intent: CyIntent): Boolean {
        val action = intent.action
        if (TextUtils.isEmpty(action)) return false
        val info = mappingMap[action] ?: return false
        Logger.println(Log.DEBUG, TAG, "invoke mapping action=$action [${info.method}]")
        invokeMappingInner(target, info, context, intent)
        return true
    }

    /**
     * declaredMethods covers the methods declared by the target's own class, private ones
     * included, but not inherited ones. One method may register several commands. Scanning the
     * same class twice leaves the map unchanged and logs each command as already registered.
     */
    fun scanMapping(target: Any) {
        val beginInitTime = SystemClock.elapsedRealtime()
        val methods = target.javaClass.declaredMethods
        var count = 0
        methods.forEach { method ->
            val anno = method.getAnnotation(ActionMapping::class.java)
            if (anno != null) {
                val parameters = method.parameterTypes
                val commands = anno.value
                if (commands.isEmpty()) {
                    Logger.e(TAG, "init mapping error:command is empty,method=$method")
                } else {
                    commands.forEach { command ->
                        if (TextUtils.isEmpty(command)) {
                            Logger.e(TAG, "init mapping error:command is empty,method=$method")
                        } else if (mappingMap.containsKey(command)) {
                            Logger.e(TAG, "init mapping error:command is already register,method=$method method other=${mappingMap[command]}")
                        } else {
                            mappingMap[command] = CommandInvokeInfo(
                                method = method,
                                parameterCount = parameters.size,
                                parameterTypes = parameters
                            )
                            // Counts registered commands, not methods.
                            count++
                            Logger.println(Log.DEBUG, TAG, "init mapping register success $count:$command,method=$method")
                        }
                    }
                }
            }
        }
        Logger.println(Log.DEBUG, TAG, "initMapping time=" + (SystemClock.elapsedRealtime() - beginInitTime))
    }

    /**
     * Holds the parameter types and count captured at scan time; annotations are still read from
     * the method on each invocation.
     */
    class CommandInvokeInfo(
        val method: Method,
        val parameterCount: Int,
        val parameterTypes: Array<Class<*>>
    )
}
