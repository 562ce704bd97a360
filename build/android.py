#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for, run at generate-sources.

1. Copies src/main/java and stubs/ into target/src-copy, less the files listed in build/excludes.txt.
2. Unpacks each AAR that copy-dependencies put in target/aars (classes.jar and libs/*.jar) into
   target/classes (compile scope) or target/test-classes (test scope).
3. Packages the app's res and every AAR's res as overlays into ONE resource apk with Debian's aapt,
   then writes the R classes of the app and of each library package from that one R.txt.
4. Writes com/android/tools/test_config.properties so that Robolectric reads that apk.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
APP_PACKAGE = "com.selrevik.video"
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
LSTAR = 0x01010647  # android:lStar, unknown to the framework-res that aapt reads
FRACTIONS = set()  # percentage dimens, which aapt v1 takes only as fractions


def copy_sources():
    excludes = set()
    with open(os.path.join(ROOT, "build", "excludes.txt")) as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith("#"):
                excludes.add(line)
    out = os.path.join(TARGET, "src-copy")
    shutil.rmtree(out, ignore_errors=True)
    for base in ("src/main/java", "stubs"):
        top = os.path.join(ROOT, base)
        for d, _, files in os.walk(top):
            for name in files:
                rel = os.path.relpath(os.path.join(d, name), top)
                if rel in excludes or any(rel.startswith(e.rstrip("/") + "/") for e in excludes if e.endswith("/")):
                    continue
                if not name.endswith((".kt", ".java")):
                    continue
                dst = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy2(os.path.join(d, name), dst)


def unpack_aars():
    """Returns [(package, res dir)] of the AARs."""
    result = []
    for scope, classes in (("compile", "classes"), ("test", "test-classes")):
        src = os.path.join(TARGET, "aars", scope)
        if not os.path.isdir(src):
            continue
        for aar in sorted(os.listdir(src)):
            name = aar[:-4]
            unpacked = os.path.join(TARGET, "aar-unpacked", name)
            stamp = os.path.join(TARGET, classes, ".aar-" + name)  # in the destination: a clean classes dir unpacks again
            if not os.path.exists(stamp):
                shutil.rmtree(unpacked, ignore_errors=True)
                with zipfile.ZipFile(os.path.join(src, aar)) as z:
                    z.extractall(unpacked)
                dest = os.path.join(TARGET, classes)
                jars = [os.path.join(unpacked, "classes.jar")]
                libs = os.path.join(unpacked, "libs")
                if os.path.isdir(libs):
                    jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
                for jar in jars:
                    if os.path.exists(jar):
                        with zipfile.ZipFile(jar) as z:
                            for member in z.namelist():
                                if member.endswith((".class", ".kotlin_module")):
                                    z.extract(member, dest)
                os.makedirs(dest, exist_ok=True)
                open(stamp, "w").close()
            with open(os.path.join(unpacked, "AndroidManifest.xml")) as f:
                package = re.search(r'package="([^"]+)"', f.read()).group(1)
            if scope == "compile":
                result.append((package, os.path.join(unpacked, "res")))
    return result


def expand_macros(res_dir):
    macros = {}
    for d in os.listdir(res_dir):
        if d.startswith("values"):
            for name in os.listdir(os.path.join(res_dir, d)):
                text = open(os.path.join(res_dir, d, name), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    return macros


def fixed_xml(text, macros, is_values):
    """Rewrites what aapt v1 rejects in AAR resources."""
    if macros:
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        for _ in range(3):
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
    text = re.sub(r'<attr\b[^>]*name="android:lStar"[^>]*/>', "", text)
    text = re.sub(r'<item name="android:lStar">[^<]*</item>', "", text)
    text = re.sub(r"@android:color/system_[\w]+", "#ff808080", text)
    for name in re.findall(r'<dimen name="([^"]+)">[\d.]+%</dimen>', text):
        FRACTIONS.add(name)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
    text = re.sub(r"@dimen/([\w.]+)", lambda m: "@fraction/" + m.group(1) if m.group(1) in FRACTIONS else m.group(0), text)
    if not is_values:
        text = text.replace('"@id/', '"@+id/')
    else:
        def styleable(m):
            seen = set()
            def attr(a):
                name = a.group(1)
                if name in seen:
                    return ""
                seen.add(name)
                if name.startswith("android:"):
                    return re.sub(r'\s+format="[^"]*"', "", a.group(0))
                return a.group(0)
            return re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', attr, m.group(0), flags=re.S)
        text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    return text


def copy_library_res(package, res_dir):
    out = os.path.join(TARGET, "aar-res", package)
    shutil.rmtree(out, ignore_errors=True)
    macros = expand_macros(res_dir)
    for d in os.listdir(res_dir):
        for name in os.listdir(os.path.join(res_dir, d)):
            src = os.path.join(res_dir, d, name)
            dst = os.path.join(out, d, name)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            if name.endswith(".xml"):
                text = fixed_xml(open(src, encoding="utf-8").read(), macros, d.startswith("values"))
                open(dst, "w", encoding="utf-8").write(text)
            else:
                shutil.copy2(src, dst)
    return out


def package_resources(libraries):
    res_dirs = [os.path.join(ROOT, "src/main/res")]
    for package, res in libraries:
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(copy_library_res(package, res))
    symbols = os.path.join(TARGET, "r-symbols")
    os.makedirs(symbols, exist_ok=True)
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "--no-crunch", "--auto-add-overlay", "--non-constant-id",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK_RES,
           "-F", apk, "-J", symbols, "--output-text-symbols", symbols, "-A", os.path.join(ROOT, "src/main/assets")]
    if not os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd = cmd[:-2]
    for r in res_dirs:
        cmd += ["-S", r]
    proc = subprocess.run(cmd, capture_output=True, text=True)
    if proc.returncode != 0:
        sys.stderr.write(proc.stdout + proc.stderr)
        sys.exit(proc.returncode)
    return apk, os.path.join(symbols, "R.txt")


def write_r_classes(r_txt, packages):
    classes = {}
    for line in open(r_txt):
        kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
        classes.setdefault(rtype, []).append([kind, name, value])
    # android:lStar goes back into ColorStateListItem with its framework id (TabLayout reads it)
    styleables = classes.get("styleable", [])
    for entry in styleables:
        if entry[0] == "int[]" and entry[1] == "ColorStateListItem":
            ids = [int(v, 16) for v in re.findall(r"0x[0-9a-f]+", entry[2])]
            names = sorted([e for e in styleables if e[0] == "int" and e[1].startswith("ColorStateListItem_")],
                           key=lambda e: int(e[2]))
            ids.append(LSTAR)
            order = sorted(range(len(ids)), key=lambda i: ids[i])
            entry[2] = "{ " + ", ".join("0x%08x" % ids[i] for i in order) + " }"
            for e in names:
                e[2] = str(order.index(int(e[2])))
            styleables.append(["int", "ColorStateListItem_android_lStar", str(order.index(len(ids) - 1))])
    out = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(out, ignore_errors=True)
    for package in packages:
        final = "final " if package == APP_PACKAGE else ""
        lines = ["package %s;" % package, "", "public final class R {"]
        for rtype in sorted(classes):
            lines.append("  public static final class %s {" % rtype)
            for kind, name, value in classes[rtype]:
                if kind == "int[]":
                    lines.append("    public static %sint[] %s = %s;" % (final, name, value))
                else:
                    lines.append("    public static %sint %s = %s;" % (final, name, value))
            lines.append("  }")
        lines.append("}")
        path = os.path.join(out, package.replace(".", "/"), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w").write("\n".join(lines) + "\n")


def write_test_config(apk):
    path = os.path.join(TARGET, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


def main():
    copy_sources()
    libraries = unpack_aars()
    apk, r_txt = package_resources(libraries)
    packages = [APP_PACKAGE] + sorted({p for p, _ in libraries} - {APP_PACKAGE})
    write_r_classes(r_txt, packages)
    write_test_config(apk)


if __name__ == "__main__":
    main()
