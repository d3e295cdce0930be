#!/bin/sh -e
# Builds the app and starts MainActivity under Robolectric.
npm ci
mkdir -p target/res
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -cachepath target/classpath
C=node_modules/@capacitor/android/capacitor/src/main
P=com.getcapacitor.android
aapt2 compile --dir $C/res -o target/res/capacitor.zip
for f in $(tr : ' ' < target/classpath); do
    case $f in
    *.aar)
        d=target/$(basename $f .aar)
        unzip -qo $f -d $d
        J=$J:$d/classes.jar
        [ ! -d $d/res ] || aapt2 compile --dir $d/res -o target/res/${d##*/}.zip
        P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
        ;;
    *android-all*) A=$f ;;
    *) J=$J:$f ;;
    esac
done
aapt2 link -o target/res.apk -I $A --manifest src/main/AndroidManifest.xml -A src/main/assets -A $C/assets \
    --java target/gen target/res/*.zip --extra-packages $P
rm -r target/gen/cloud
javac -d target/classes -cp $A$J $(find $C/java target/gen src -name '*.java')
java -cp target/classes:src/test/resources:$A$J org.junit.runner.JUnitCore cloud.renrofen.musicscanner.MainActivityTest
