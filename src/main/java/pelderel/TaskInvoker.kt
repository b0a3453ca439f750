/*
 * Maps an integer task id to a value-producing task, so one class can stand in for many different
 * no-argument factories. Ids 2 to 5 reach into the started Koin application held by
 * KoinContextHolder. They either return it or the rootScope read through it, or wrap one of these
 * in a LazyKoinValue whose fallback is another TaskInvoker. Other ids build fresh UI state
 * holders, a config holder, a table of settings screens keyed by device maker or a random number,
 * or they forward to static helpers.
 */
package pelderel

import android.content.ComponentName
import builders.EventBuilder
import com.moengage.core.MoESdkStateHelper
import com.moengage.core.internal.lifecycle.LifecycleManager
import app.compose4.ActionState
import app.compose4.ComposeUtils
import config.ConfigHolder
import handlers.DefaultHandler
import koincontext.KoinContextHolder
import koincore.KoinInstance
import randomness.RandomSource
import app.serialization.companions.OnboardingStepResponseSerializer

class TaskInvoker (val taskId: Int): Function0<Any?> {

    /**
     * Ids 0 and 1 always throw IllegalStateException through error, so their return statements
     * never complete.
     */
    override fun invoke(): Any? {
        when (taskId) {

            0 -> {
                return error("should not be used in favor of LocalKoinScopeContext")
            }

              1 -> {
           return error("should not be used in favor of getKoin()")
              }
              
            2 -> {
                // Each Koin branch throws IllegalStateException if no KoinApplication has been
                // started, so these ids must only be invoked after startup.
                val koinApplication = KoinContextHolder.application ?: error("KoinApplication has not been started")
                val rootScope = (koinApplication.d as KoinInstance).rootScope
                // The fallback is TaskInvoker(4), which rereads the started application and
                // returns its rootScope when run.
                val fallback = TaskInvoker(4)
                return LazyKoinValue(rootScope, fallback)
            }
            

            3 -> {
                val koinApplication = KoinContextHolder.application ?: error("KoinApplication has not been started")
                // Pairs the application with TaskInvoker(5), which returns the started application
                // itself when run.
                val fallback = TaskInvoker(5)
                return LazyKoinValue(koinApplication, fallback)
            }

            4 -> {
                val koinApplication = KoinContextHolder.application ?: error("KoinApplication has not been started")
                return (koinApplication.d as KoinInstance).rootScope
            }

    5 -> {
        val koinApplication = KoinContextHolder.application ?: error("KoinApplication has not been started")

        return koinApplication
    }

6 -> {
    return  ConfigHolder(OnboardingStepResponseSerializer.INSTANCE, 0)
}
       
7 -> {
    // Collects lowercase maker keys, each paired with a list of ComponentName entries, and returns
    // what builder.build produces.
    val builder = EventBuilder()
    // This list shares its first four entries with the list built next and adds two of its own.
    builder.put("oneplus", listOf(
        ComponentName("com.oplus.battery", "com.oplus.powermanager.fuelgaue.PowerUsageInfoActivity"),
        ComponentName("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageInfoActivity"),
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"),
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        ComponentName("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"),
        ComponentName("com.oplus.battery", "com.oplus.powermanager.fuelgaue.PowerConsumptionActivity")
    ))
    val oppoActivities = listOf(
        ComponentName("com.oplus.battery", "com.oplus.powermanager.fuelgaue.PowerUsageInfoActivity"),
        ComponentName("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageInfoActivity"),
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"),
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity")
    )
    // Related makers share one list instance rather than copies, so the same entries appear under
    // each of their keys.
    builder.put("oppo", oppoActivities)
    builder.put("realme", oppoActivities)
    val xiaomiActivities = listOf(
        ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
    )
    builder.put("xiaomi", xiaomiActivities)
    builder.put("redmi", xiaomiActivities)
    builder.put("poco", xiaomiActivities)
    val vivoActivities = listOf(
        ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager")
    )
    builder.put("vivo", vivoActivities)
    builder.put("iqoo", vivoActivities)
    val huaweiActivities = listOf(
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity")
    )
    builder.put("huawei", huaweiActivities)
    builder.put("honor", huaweiActivities)
    builder.put("samsung", listOf(
        ComponentName("com.samsung.android.lool", "com.samsung.android.sm.battery.ui.BatteryActivity"),
        ComponentName("com.samsung.android.sm", "com.samsung.android.sm.battery.ui.BatteryActivity")
    ))
    builder.put("meizu", listOf(
        ComponentName("com.meizu.safe", "com.meizu.safe.security.SHOW_APPSEC")
    ))
    builder.put("asus", listOf(
        ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.autostart.AutoStartActivity")
    ))
    builder.put("nokia", listOf(
        ComponentName("com.evenwell.powersaving.g3", "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity")
    ))
    val transsionActivities = listOf(
        ComponentName("com.transsion.phonemanager", "com.itel.autobootmanager.activity.AutoBootMgrActivity")
    )
    builder.put("tecno", transsionActivities)
    builder.put("infinix", transsionActivities)
    // A new builder and new lists are made on every call, and nothing is cached between
    // invocations.
    return builder.build()
    
    } 

      8 -> {
          // Ids 8, 14 and 17 do nothing and return Unit.
          return Unit
      }
      
        9 -> {
           // Ids 9, 13 and 15 each return a new state holding false, while 11 holds null and 16 an
           // empty list.
           return ComposeUtils.stateOf(false)
        }
        
          10 -> {
         // Ids 10 and 12 create a new DefaultHandler and a new ActionState(0) on each call.
         return  DefaultHandler()
          }
          
      11 -> {
         return ComposeUtils.stateOf(null)
      }
      
         12 -> {
             return ActionState(0)
            }

    13 -> {
        return ComposeUtils.stateOf(false)

    }
    14 -> {
        return Unit
    }

    15 -> {
        return ComposeUtils.stateOf(false)
    }

    16 -> {
        return ComposeUtils.stateOf(emptyList<Any>())
    }

          17 -> { return Unit }
          
        18 -> {
            // nextInt(2147418112) yields 0 to 2147418111, so after adding 65536 the result lies in
            // 65536 to 2147483647, which is Int.MAX_VALUE, and cannot overflow.
            return RandomSource.platform.javaRandom().nextInt(2147418112) + 65536
        }
            
        
        19 -> {
            // Ids 19 to 28 and the else branch return whatever the named static helpers give,
            // passing no arguments.
            return MoESdkStateHelper.d()
        }
       
        20 -> {
            return MoESdkStateHelper.b()
        }
        
        21 -> {
            return MoESdkStateHelper.a()
        }
        
        22 -> {
            return MoESdkStateHelper.c()
        }
        
        23 -> {
            return LifecycleManager.o()
        }
        
        24 -> {
            return LifecycleManager.t()
        }
        
        25 -> {
            return LifecycleManager.r()
        }
        
        26 -> {
            return LifecycleManager.k()
        }
        
        27 -> {
            return LifecycleManager.f()
        }
        
        28 -> {
            return LifecycleManager.v()
        }
        
         else -> {
              // Any id not listed above, such as 29 or -1, reaches this call.
              return LifecycleManager.m()
          }
    }

}
                
}
