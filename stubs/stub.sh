#!/usr/bin/env bash
# Backend stand-in (not part of the app): builds and runs the replacement server in stubs/.
#   stubs/stub.sh build   compile to stubs/target/classes (plain javac + Gson from ~/.m2)
#   stubs/stub.sh run     build, then serve on 127.0.0.1:${STUB_PORT:-8089} in the foreground
#   stubs/stub.sh start   build, then serve in the background; waits until it answers; pid in stubs/target/stub.pid
#   stubs/stub.sh stop    stop the background server started by "start"
# Settings: STUB_PORT (default 8089), STUB_SEED (seed JSON, default the packaged seed.json),
# STUB_STATE (file to keep posted data across runs; default: memory only).
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
out="$here/target/classes"
gson_version=2.11.0
gson="$HOME/.m2/repository/com/google/code/gson/gson/$gson_version/gson-$gson_version.jar"
port="${STUB_PORT:-8089}"

build() {
  if [ ! -f "$gson" ]; then
    mvn -q dependency:get -Dartifact="com.google.code.gson:gson:$gson_version" -Dtransitive=false >&2
  fi
  mkdir -p "$out/backendstub"
  javac -encoding UTF-8 --release 17 -cp "$gson" -d "$out" "$here"/src/main/java/backendstub/*.java
  cp "$here"/src/main/resources/backendstub/*.json "$out/backendstub/"
}

case "${1:-run}" in
  build) build ;;
  run) build; exec java -cp "$out:$gson" backendstub.BackendStub ;;
  start)
    build
    java -cp "$out:$gson" backendstub.BackendStub > "$here/target/stub.log" 2>&1 &
    echo $! > "$here/target/stub.pid"
    for _ in $(seq 1 50); do
      if curl -fsS "http://127.0.0.1:$port/__stub/health" > /dev/null 2>&1; then
        echo "backend stub on http://127.0.0.1:$port/ (pid $(cat "$here/target/stub.pid"), log stubs/target/stub.log)"
        exit 0
      fi
      sleep 0.2
    done
    echo "backend stub did not start; see $here/target/stub.log" >&2
    exit 1 ;;
  stop)
    if [ -f "$here/target/stub.pid" ]; then kill "$(cat "$here/target/stub.pid")" 2>/dev/null || true; rm -f "$here/target/stub.pid"; fi ;;
  *) echo "usage: $0 build|run|start|stop" >&2; exit 2 ;;
esac
