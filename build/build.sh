#!/usr/bin/env bash
# Builds the app without the Android Gradle plugin; pom.xml calls it in three phases.
#   resources     merge the AARs' classes into target/aar-classes; run Debian's aapt over src/main/res and the
#                 AARs' res (made readable to aapt1 by build/aar-res.py) -> R classes and target/resources.ap_
#   compile       kotlinc (serialization + Compose plugins) then javac over src/main/java less out-of-build.tsv,
#                 with the stand-ins for SDKs the registry doesn't serve (stubs/android)
#   test-compile  kotlinc + javac over src/test/java and the backend stand-in (stubs/src, for tests that start
#                 it), and Robolectric's test_config.properties
# Compiler messages go to target/<step>.log as well as the console.
set -euo pipefail
cd "$(dirname "${BASH_SOURCE[0]}")/.."
ROOT=$PWD T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
KOTLIN_HEAP=${KOTLIN_HEAP:-8g}

classpath() { # the Maven classpath (test scope holds all) plus what the AARs carry
  echo "$(tr ':' '\n' < "$T/classpath.txt" | grep -v '\.aar$' | paste -sd:):$T/aar-classes:$T/r-classes"
}

resources() {
  mkdir -p "$T/aar-classes" "$T/r-classes" "$T/generated-sources/r" "$T/aar"
  tr ':' '\n' < "$T/classpath.txt" | grep '\.aar$' | while read -r a; do
    local d="$T/aar/$(basename "$a" .aar)"
    [ -d "$d" ] || unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || [ -d "$d" ]
  done
  local stamp="$T/aar-classes/.stamp" list
  list=$(ls "$T/aar" | sort | md5sum)
  if [ ! -f "$stamp" ] || [ "$(cat "$stamp")" != "$list" ]; then
    for d in "$T"/aar/*/; do
      for j in "$d"classes.jar "$d"libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$T/aar-classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 2>/dev/null || true
      done
    done
    echo "$list" > "$stamp"
  fi
  python3 build/aar-res.py "$T/aar" "$T/aar-res" > "$T/aar-res.args"
  local extra
  extra=$(grep '^--extra-packages' "$T/aar-res.args" | cut -d' ' -f2)
  extra="$extra:com.fennevia.notifa:com.moengage.core:com.moengage.inapp"
  rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
  local assets=()
  [ -d src/main/assets ] && assets=(-A src/main/assets)
  aapt package -f -m --auto-add-overlay --no-crunch --min-sdk-version 24 --target-sdk-version 34 \
    -M src/main/AndroidManifest.xml -S src/main/res $(grep '^-S' "$T/aar-res.args") "${assets[@]}" \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
  python3 build/r-styleable.py "$T/aar" "$T/generated-sources/r" "$(tr ':' '\n' < "$T/classpath.txt" | grep android-all | head -1)"
  cp src/main/AndroidManifest.xml "$T/AndroidManifest.xml"
  # library R classes: compiled once per resource table
  find "$T/generated-sources/r" -name R.java ! -path '*/com/fennevia/R.java' > "$T/lib-r.txt"
  local rstamp
  rstamp=$(cat $(cat "$T/lib-r.txt") | md5sum)
  if [ ! -f "$T/r-classes/.stamp" ] || [ "$(cat "$T/r-classes/.stamp")" != "$rstamp" ]; then
    rm -rf "$T/r-classes"; mkdir -p "$T/r-classes"
    javac -nowarn -encoding UTF-8 -d "$T/r-classes" -J-Xmx6g @"$T/lib-r.txt"
    echo "$rstamp" > "$T/r-classes/.stamp"
  fi
}

sources() { # the .kt/.java files under the given folders, less those on out-of-build.tsv
  python3 - "$@" <<'PY'
import os, sys
out = {l.split("\t")[0].strip() for l in open("out-of-build.tsv") if l.strip() and not l.startswith("#")}
for top in sys.argv[1:]:
    for d, _, fs in os.walk(top):
        for f in sorted(fs):
            p = os.path.join(d, f)
            if f.endswith((".kt", ".java")) and p not in out:
                print(os.path.abspath(p))
PY
}

kotlin_java() { # $1 output dir, $2 file list, $3 log, $4 extra classpath
  local out=$1 files=$2 log=$3 cp
  cp="$4$(classpath)"
  rm -rf "$out"; mkdir -p "$out"
  : > "$log"
  if grep -q '\.kt$' "$files"; then
    {
      echo "-d"; echo "$out"; echo "-classpath"; echo "$cp"
      echo "-jvm-target"; echo "17"; echo "-no-stdlib"; echo "-no-reflect"; echo "-nowarn"
      echo "-module-name"; echo "fennevia"; [ -n "${FRIEND:-}" ] && echo "-Xfriend-paths=$FRIEND"; echo "-Xnested-type-aliases"; echo "-Xnullability-annotations=@android.annotation:warn"; echo "-Xnullability-annotations=@androidx.annotation:warn"
      echo "-Xplugin=$T/kotlinc/kotlin-serialization-compiler-plugin-embeddable.jar"
      echo "-Xplugin=$T/kotlinc/kotlin-compose-compiler-plugin-embeddable.jar"
      for o in kotlin.RequiresOptIn kotlin.ExperimentalStdlibApi kotlinx.serialization.ExperimentalSerializationApi kotlinx.serialization.InternalSerializationApi \
               kotlinx.coroutines.ExperimentalCoroutinesApi kotlinx.coroutines.DelicateCoroutinesApi kotlinx.coroutines.FlowPreview \
               androidx.compose.material3.ExperimentalMaterial3Api androidx.compose.foundation.ExperimentalFoundationApi \
               androidx.compose.ui.ExperimentalComposeUiApi androidx.compose.animation.ExperimentalAnimationApi \
               androidx.compose.foundation.layout.ExperimentalLayoutApi androidx.compose.material.ExperimentalMaterialApi \
               org.jetbrains.compose.resources.ExperimentalResourceApi org.jetbrains.compose.resources.InternalResourceApi \
               androidx.compose.runtime.InternalComposeApi; do
        echo "-opt-in=$o"
      done
      cat "$files"
    } > "$out.kotlinc.args"
    local rc=0
    java -Xmx"$KOTLIN_HEAP" -Xss8m -cp "$T/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler @"$out.kotlinc.args" >> "$log" 2>&1 || rc=$?
    if [ $rc -ne 0 ]; then grep -E ': error: ' "$log" | head -${MAX_SHOWN:-200}; echo "kotlinc failed: see $log"; return 1; fi
  fi
  grep '\.java$' "$files" > "$out.javac.args" || true
  if [ -s "$out.javac.args" ]; then
    javac -nowarn -encoding UTF-8 -proc:none -Xmaxerrs 100000 -J-Xmx4g -source 17 -target 17 -d "$out" -cp "$out:$cp" @"$out.javac.args" >> "$log" 2>&1 || {
      grep -E '\.java:[0-9]+: error' "$log" | head -${MAX_SHOWN:-200}; echo "javac failed: see $log"; return 1; }
  fi
}

case "${1:-}" in
  --lib) return 0 2>/dev/null || true ;;
  resources) resources ;;
  compile)
    { sources src/main/java stubs/android; echo "$T/generated-sources/r/com/fennevia/R.java"; } > "$T/main-sources.txt"
    kotlin_java "$T/classes" "$T/main-sources.txt" "$T/compile.log" "" ;;
  test-compile)
    sources src/test/java stubs/src/main/java > "$T/test-sources.txt" # the backend stand-in, for tests that start it
    [ -s "$T/test-sources.txt" ] && kotlin_java "$T/test-classes" "$T/test-sources.txt" "$T/test-compile.log" "$T/classes:"
    mkdir -p "$T/test-classes/com/android/tools"
    [ -d src/test/resources ] && cp -r src/test/resources/. "$T/test-classes/"
    cp -r stubs/src/main/resources/. "$T/test-classes/"
    printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\nandroid_custom_package=com.fennevia\n' \
      "$T/AndroidManifest.xml" "$T/resources.ap_" "$ROOT/src/main/assets" > "$T/test-classes/com/android/tools/test_config.properties" ;;
  *) echo "usage: build/build.sh resources|compile|test-compile" >&2; exit 2 ;;
esac
