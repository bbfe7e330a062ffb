#!/usr/bin/env bash
# Starts the command-line configurator (com.zallador.dcc.cli.Main) on the jars that `mvn package` leaves in target/.
# Arguments that start with -D (-Dlog.dir=..., -DlogLevel=DEBUG, -Dlog.files.maximum=..., -DCDBS.home.path=...)
# go to the JVM; the install directory defaults to the shipped home/. DCC_MAIN names another main class.
top=$(cd "$(dirname "$0")/.." && pwd)
jvm=("-DCDBS.home.path=$top/home")
args=()
for arg in "$@"; do
    case "$arg" in
        -D*) jvm+=("$arg") ;;
        *) args+=("$arg") ;;
    esac
done
exec java "${jvm[@]}" -cp "$top/target/*" "${DCC_MAIN:-com.zallador.dcc.cli.Main}" "${args[@]}"
