#!/bin/bash
# Compiles the whole tree with the exclude list ignored and prints what is left: the compiler's
# errors (kotlinc first; javac's follow once the Kotlin files compile), paths under src/main/java.
cd "$(dirname "$0")/.."
mvn -B compile -Dwhole 2>&1 | sed -n 's|^\[ERROR\] \(file://\)\?[^ ]*/target/build-src/|src/main/java/|p' | sort -u | tee target/whole-errors.txt
echo "$(wc -l < target/whole-errors.txt) errors in $(cut -d: -f1 target/whole-errors.txt | sort -u | wc -l) files"
