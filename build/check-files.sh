#!/usr/bin/env bash
# For developers: compiles only the given .kt/.java files (plus this worktree's R) against classes that are
# already compiled (CLASSES, default target/classes) and prints the errors. Light and quick, for checking a
# few files without compiling the whole app. Needs target/ prepared once (mvn process-resources).
set -uo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
CLASSES=${CLASSES:-$T/classes}
out=$T/check-files
rm -rf "$out"; mkdir -p "$out"
for f in "$@"; do readlink -f "$f"; done > "$T/check-files.txt"
echo "$T/generated-sources/r/com/fennevia/R.java" >> "$T/check-files.txt"
FRIEND=$CLASSES KOTLIN_HEAP=${KOTLIN_HEAP:-3g} MAX_SHOWN=${MAX_SHOWN:-300} bash -c "source build/build.sh --lib; kotlin_java '$out' '$T/check-files.txt' '$T/check-files.log' '$CLASSES:'"
rc=$?
grep -E ': error:' "$T/check-files.log" | head -${MAX_SHOWN:-300}
echo "exit $rc; $(grep -cE ': error:' "$T/check-files.log") errors (target/check-files.log)"
exit $rc
