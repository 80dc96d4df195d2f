set -e
npm i --no-save @capacitor/android@6.2.2
t=target c=node_modules/@capacitor/android/capacitor/src/main d=target/target/dependency
mkdir -p $t/classes/com/android/tools
printf '<project><modelVersion>4.0.0</modelVersion><groupId>ru.valrovan</groupId><artifactId>app</artifactId><version>1</version><dependencies>%s</dependencies></project>' "$(printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' androidx.appcompat appcompat 1.6.1 aar androidx.activity activity 1.8.0 aar androidx.lifecycle lifecycle-process 2.6.1 aar androidx.coordinatorlayout coordinatorlayout 1.2.0 aar androidx.webkit webkit 1.12.1 aar org.apache.cordova framework 10.1.1 aar org.robolectric android-all 14-robolectric-10818077 jar org.robolectric robolectric 4.18.1 jar junit junit 4.13.2 jar)" >$t/pom.xml
mvn -q -f $t dependency:copy-dependencies
for a in $d/*.aar $c; do
  e=${a%.aar}; [ -d $e ] || unzip -qo $a -d $e
  [ -f $e/classes.jar ] && unzip -qo $e/classes.jar -d $t/classes
  [ -d $e/res ] && aapt2 compile --dir $e/res -o $e.zip && r="$r -R $e.zip"
  p=$p$(sed -n 's/.*package="\([^"]*\)".*/\1:/p' $e/AndroidManifest.xml)
done
cp -r $c/assets src/main/assets $t
aapt2 compile --dir src/main/res -o $t/app.zip
aapt2 link -o $t/app.apk -I $d/android-all* --manifest src/main/AndroidManifest.xml --auto-add-overlay -A $t/assets --java $t/gen --extra-packages ${p}com.getcapacitor.android $r -R $t/app.zip
rm $t/gen/ru/valrovan/app/R.java
javac -d $t/classes -cp "$t/classes:$d/*" $(find $c/java $t/gen src -name "*.java")
echo android_resource_apk=$t/app.apk >$t/classes/com/android/tools/test_config.properties
java -cp "$t/classes:$d/*" org.junit.runner.JUnitCore ru.valrovan.app.MainActivityTest
