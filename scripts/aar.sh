#!/usr/bin/env bash
# Unpacks the AARs that copy-dependencies put in target/aar, puts their classes into target/classes,
# and makes the R classes and target/shuigop.apk (read by Robolectric) with Debian's aapt.
set -euo pipefail
aars=target/aar gen=target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen" target/classes
res=() packages=()
for aar in "$aars"/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/classes; fi
    if [ -d "$dir/res" ]; then
        # aapt v1 rejects three forms in these libraries' res/: rewrite them in the unpacked copy.
        find "$dir/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
            -e '/name="android:/s/ format="[^"]*"//' -e 's/"@id\//"@+id\//g' {} +
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F target/shuigop.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
javac -nowarn -encoding UTF-8 -d target/classes $(find "$gen" -name R.java)
