# Called by the build with every AAR that Maven resolved: unpacks their classes into target/classes,
# then links the app's resources with theirs into target/app.apk and writes each package's R class.
set -e
rm -rf target/aar target/generated-sources/r
mkdir -p target/aar target/classes target/generated-sources/r
res="-S src/main/res"
pkgs=
for aar; do
  d=target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes; fi
  done
  if [ -d "$d/res" ]; then
    res="$res -S $d/res"
    pkgs="$pkgs $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$(echo $pkgs | tr ' ' '\n' | sort -u | paste -sd:)" \
  -M src/main/AndroidManifest.xml $res -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/app.apk
# Manifest.java is kept in src/main/java.
rm -f target/generated-sources/r/com/galtelin/Manifest.java
