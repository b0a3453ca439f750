#!/usr/bin/env bash
# For developers: compiles the app as the build does (src/main/java less out-of-build.tsv) and prints the
# errors, or only those in paths that match the given patterns (grep -E), e.g. build/check.sh 'app/ui6/|network/'.
# To try files that are on the list, take their lines out of out-of-build.tsv first.
set -uo pipefail
cd "$(dirname "$0")/.."
[ -f target/classpath.txt ] && [ -f target/resources.ap_ ] && [ pom.xml -ot target/classpath.txt ] || mvn -q process-resources || exit 1
[ src/main/res -nt target/resources.ap_ ] && { bash build/build.sh resources || exit 1; }
MAX_SHOWN=0 bash build/build.sh compile > /dev/null 2>&1
rc=$?
pattern=${1:-.}
grep -E ': error:' target/compile.log | grep -E "$pattern" | head -${MAX_SHOWN:-300}
echo "compile exit $rc; $(grep -cE ': error:' target/compile.log) errors in all (target/compile.log)"
exit $rc
